package app.client.main.core.engine

import kotlin.random.Random

/**
 * 模拟数据: a value from 1 to 6.
 */
class ImageEngineImpl : ImageEngine {
    /**
     * The upper bound of nextInt is exclusive, so 7 gives values from 1 to 6.
     */
    override fun getValue() = Random.nextInt(1, 7).toString()
}
