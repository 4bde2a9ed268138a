/*
 * Maps service interfaces to their implementation classes for the CM framework: the init block
 * builds a fresh interface map and registers one implementation class per interface, and
 * registerImplementations wraps each set of classes in a CMFactoryImplementMap with a matching
 * array of empty instance slots. No implementation object is built here; only classes and null
 * slots are stored. The companion holds one eagerly created factory, and the lateinit application
 * must be assigned on it before anything reads the companion application or ApiConfig.deviceId, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package app.core2

import android.app.Application
import app.answer.ad.AdManager
import app.answer.callback.PhysicalManager
import app.answer.callback.PhysicalPresenter
import app.answer.callback.RankingManager
import app.answer.callback.RankingPresenter
import app.core2.ad.AdManagerImpl
import app.core2.bind.BindManager
import app.core2.charge.ChargeManager
import app.core2.config.ConfigManager
import app.core2.config.ConfigManagerImpl
import app.core2.data.DataManager
import app.core2.data.DataManagerImpl
import app.core.hotlist.HotListManager
import app.core.hotlist.HotListService
import app.core2.rewardad.RewardAdManager
import app.core.scene.SceneConfigManager
import app.core.scene.SceneConfigService
import app.core2.setting.SettingManager
import app.core2.task.TaskManager
import app.fragment.session.FragmentSessionCallbacks
import app.fragment.session.FragmentSessionTracker
import app.profile.ProfileManager
import app.profile.ProfileManagerImpl
import cm.largeboard.core.account.AccountMgr
import cm.largeboard.core.account.IAccountMgr
import cm.largeboard.core.bind.BindMgr
import cm.largeboard.core.charge.ChargeMgrImpl
import cm.largeboard.core.config.ISceneConfig
import cm.largeboard.core.config.SceneConfig
import cm.largeboard.core.rewardad.RewardAdMgr
import cm.largeboard.core.setting.SettingMgr
import cm.largeboard.core.task.TaskMgrImpl
import cm.largeboard.core.withdraw.WithdrawManager
import cm.largeboard.core.withdraw.WithdrawMgrImpl
import cm.lib.core.im.CMFactory
import com.alvaza.answer.core.challenge.ChallengeMgr
import com.alvaza.answer.core.challenge.IChallengeMgr
import cm.lib.core.`in`.ICMObj
import app.client.main.core.engine.ImageEngine
import app.client.main.core.engine.ImageEngineImpl
import app.editor.ImageEditor
import app.editor.ImageEditorMgr
import app.provider.ValueProvider
import app.provider.ValueProviderMgr
import com.joke.core.service.store.JokeStore
import com.joke.core.service.store.JokeStoreImpl
import java.util.Arrays
import java.util.HashMap

/**
 * CM 框架工厂，管理各类业务接口的实现。
 */
class AppFactory : CMFactory() {

    /** 应用上下文 */
    lateinit var application: Application

    init {
        // The map must exist before the registrations below write into it; HashMap.put replaces an
        // existing entry, so registering the same interface twice keeps only the later classes.
        mCMFactoryInterfaceMap = HashMap()

        // 注册各类 Manager 接口的实现
        registerImplementations(SceneConfigService::class.java, SceneConfigManager::class.java)
        // Each call passes exactly one implementation class, so every entry gets arrays of length
        // one.
        registerImplementations(SettingManager::class.java, SettingMgr::class.java)
        registerImplementations(BindManager::class.java, BindMgr::class.java)
        registerImplementations(ConfigManager::class.java, ConfigManagerImpl::class.java)
        registerImplementations(IAccountMgr::class.java, AccountMgr::class.java)
        registerImplementations(ChargeManager::class.java, ChargeMgrImpl::class.java)
        registerImplementations(RewardAdManager::class.java, RewardAdMgr::class.java)
        registerImplementations(TaskManager::class.java, TaskMgrImpl::class.java)
        registerImplementations(WithdrawManager::class.java, WithdrawMgrImpl::class.java)
        registerImplementations(DataManager::class.java, DataManagerImpl::class.java)
        registerImplementations(HotListService::class.java, HotListManager::class.java)
        registerImplementations(ProfileManager::class.java, ProfileManagerImpl::class.java)
        registerImplementations(AdManager::class.java, AdManagerImpl::class.java)
        registerImplementations(FragmentSessionCallbacks::class.java, FragmentSessionTracker::class.java)
        registerImplementations(ISceneConfig::class.java, SceneConfig::class.java)
        registerImplementations(IChallengeMgr::class.java, ChallengeMgr::class.java)
        registerImplementations(PhysicalManager::class.java, PhysicalPresenter::class.java)
        registerImplementations(RankingManager::class.java, RankingPresenter::class.java)
        registerImplementations(ImageEditorMgr::class.java, ImageEditor::class.java)
        registerImplementations(ValueProviderMgr::class.java, ValueProvider::class.java)
        registerImplementations(JokeStore::class.java, JokeStoreImpl::class.java)
        registerImplementations(ImageEngine::class.java, ImageEngineImpl::class.java)
    }

    /**
     * SafeVarargs covers the generic vararg of Class<out T>, which is only read and copied.
     */
    @SafeVarargs
    private fun <T : ICMObj> registerImplementations(inf: Class<T>, vararg impls: Class<out T>) {
        val impTypes = impls.size
        val imps = arrayOfNulls<Class<out ICMObj>>(impTypes)
        // Kotlin arrays are invariant, so the Array<out Class<out T>> vararg cannot be handed over
        // as an Array<Class<out ICMObj>>; copying into a new array of that type bridges the two.
        System.arraycopy(impls, 0, imps, 0, impTypes)
        val implInstances = arrayOfNulls<ICMObj>(impTypes)
        Arrays.fill(implInstances, null)
        // Instance slots line up by index with imps, so slot i belongs to imps[i].
        val impMap = CMFactoryImplementMap(imps, implInstances)
        mCMFactoryInterfaceMap[inf] = impMap
    }

    /**
     * The companion's instance is created when the companion is first initialized, which runs the
     * init block and all registrations; factory exposes it to Java as a static getter, and
     * application forwards to the instance's lateinit field.
     */
    companion object {
        /** 单例实例 */
        val instance = AppFactory()

        /**
         * 获取当前工厂实例。
         */
        @JvmStatic
        val factory: AppFactory
            get() = instance

        /**
         * 获取全局应用上下文。
         */
        val application: Application
            get() = instance.application
    }
}
