package fr.nornetor.injects.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import fr.nornetor.injects.bus.AppBus;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * appContext outlives the activity; uiContext is the activity itself, for dialogs and
     * activity results.
     */
    protected Context appContext;
    protected Activity uiContext;

    /**
     * Injected before onCreate runs, so the registration below finds it set.
     */
    @Inject
    protected AppBus bus;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = BaseApplication.getAppContext();
        uiContext = this;
        bus.register(this);
    }

    @Override
    public void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }
}
