package app.client.main.core

import android.app.Application
import app.core.AppConfig
import app.core.hotlist.HotListService
import app.core.scene.SceneConfigService
import app.core2.AppFactory
import cm.lib.CMLibFactory
import cm.logic.utils.UtilsLogic

/**
 * The Application: hands itself to the factory and the library, sets the channel and starts the
 * services that need init.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // sApp is lateinit, so calling getApplication() before this line throws
        // UninitializedPropertyAccessException.
        sApp = this
        AppFactory.instance.application = this
        CMLibFactory.setApplication(this)
        UtilsLogic.sChannel = AppConfig.CHANNEL_CODE
        // The services are created only after the factory and the library have been given the
        // Application.
        AppFactory.instance.createInstance(SceneConfigService::class.java).init()
        AppFactory.instance.createInstance(HotListService::class.java).init()
    }

    companion object {
        private lateinit var sApp: App

        @JvmStatic
        fun getApplication(): Application = sApp

        @JvmStatic
        fun getFactory(): AppFactory = AppFactory.instance
    }
}
