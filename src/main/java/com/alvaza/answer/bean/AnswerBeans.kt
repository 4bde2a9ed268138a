package com.alvaza.answer.bean

import java.io.Serializable

/** The strength after a step came back, and the countdown to the next one. */
class StrengthBean(val cur_strength: Int, val countdown: Int?)

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor.
 */
class IntegralRankingBean(
    val user_ranking: String? = null,
    val user_name: String? = null,
    val user_avatar: String? = null,
    var user_score: Int = 0,
    val user_reward: String? = null
)

class PopularityRankingBean(val user_ranking: String? = null, val user_name: String? = null)

/**
 * Unlike the other ranking beans, both fields here are non-null.
 */
class AwardBean(val user_ranking: String, val user_reward: String)

/** One answer given to an idiom game. */
class AnswerBean(val id: Int, val answer: String)

/** The server's score for the answers. */
class AnswerResultBean(val score: Int = 0)

/** The day's questions. */
class DayAnswerListBean(val list: List<Question>? = null) : Serializable {
    /**
     * This must stay Serializable, or serializing a DayAnswerListBean that holds questions throws
     * NotSerializableException.
     */
    class Question(val question: String? = null, val options: List<String>? = null) : Serializable
}

/** The idiom games; totalProgress is the number of games. */
class TotalGameInfoBean(val data: List<Game>? = null, var totalProgress: Int? = null) {
    class Game(val id: Int = 0, val question: String? = null)
}
