/*
 * Checks which types AppFactory.createInstance keeps. The scene, hot-list, account, withdraw and
 * fragment-session managers come back as the same object on every call, while AdManager and
 * ISceneConfig get a new object each time. Other tests reach these shared managers through
 * createInstance and depend on this.
 */
package app.core2

import app.answer.ad.AdManager
import app.core.hotlist.HotListService
import app.core.scene.SceneConfigService
import app.fragment.session.FragmentSessionCallbacks
import cm.largeboard.core.account.IAccountMgr
import cm.largeboard.core.config.ISceneConfig
import cm.largeboard.core.withdraw.WithdrawManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppFactoryTest {
    @Test
    fun managersAreKeptAndOtherObjectsAreNew() {
        val factory = AppFactory.instance
        for (type in listOf(SceneConfigService::class.java, HotListService::class.java, IAccountMgr::class.java,
            WithdrawManager::class.java, FragmentSessionCallbacks::class.java)) {
            val first = factory.createInstance(type)
            assertNotNull(type.name, first)
            // type.name labels any failure, so the broken type is named in the report.
            assertSame(type.name, first, factory.createInstance(type))
        }
        val ad = factory.createInstance(AdManager::class.java)
        assertNotSame(ad, factory.createInstance(AdManager::class.java))
        val scene = factory.createInstance(ISceneConfig::class.java)
        assertNotSame(scene, factory.createInstance(ISceneConfig::class.java))
    }
}
