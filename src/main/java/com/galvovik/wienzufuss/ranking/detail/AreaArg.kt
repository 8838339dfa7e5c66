package com.galvovik.wienzufuss.ranking.detail

/** The ranking a detail screen shows: the user's district ([Ranked]) or all of Vienna ([Unranked]). */
enum class AreaArg {
    Ranked,
    Unranked
}
