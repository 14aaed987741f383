/*
 * Dagger module supplying app-wide objects from FoodApplication: the connectivity manager, the
 * application context, and FoodApplication itself exposed as Application.
 */
package com.galvedex.fooddriver.di

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.galvedex.fooddriver.FoodApplication
import dagger.Module
import dagger.Provides

@Module
object AppModule {

    @Provides
    fun provideConnectivityManager(application: Application): ConnectivityManager {
        return application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    fun provideAppContext(application: FoodApplication): Context {
        return application.applicationContext
    }


    /**
     * Lets provideConnectivityManager, which asks for plain Application, receive the
     * FoodApplication instance.
     */
    @Provides
    fun provideApplication(application: FoodApplication): Application {
        return application
    }

}
