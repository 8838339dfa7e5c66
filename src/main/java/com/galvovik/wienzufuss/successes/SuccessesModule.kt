package com.galvovik.wienzufuss.successes

import androidx.activity.q_2
import org.koin.androidx.viewmodel.dsl.viewModel

val successesModule = q_2.L {
    factory { SuccessesFragment() }
    viewModel { SuccessesViewModel(healthRepository = get(), rankingRepository = get(), userRepository = get()) }
}
