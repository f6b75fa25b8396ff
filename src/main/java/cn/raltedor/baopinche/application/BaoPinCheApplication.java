package cn.raltedor.baopinche.application;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: keeps itself as the context Cookies reads, and sets up the image loader once.
 */
public class BaoPinCheApplication extends Application {

    private static BaoPinCheApplication instance;

    public static BaoPinCheApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
