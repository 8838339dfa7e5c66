// Plain stand-in for Google Fit's read response (com.google.android.gms:play-services-fitness is not served here).
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Bucket

class DataReadResponse internal constructor(val buckets: List<Bucket>)
