package fr.nornetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder;
import fr.nornetor.stubs.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test; surefire leaves it out unless named):
 * {@code mvn -B -o test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false [-Duri=...]}.
 * Starts the stand-in backend, lets Robolectric create the Application and the activity that the
 * manifest's launcher intent (or the -Duri deep link) resolves to, runs the main looper, prints the
 * screen that shows (activity, fragments, visible texts) and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Launcher {

    private static final long RUN_MILLIS = 5_000;

    /** Before the Application is created, so its first requests already reach the backend. */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer backend = new BackendServer();
        backend.start(0);
        backend.proxyPlainHttp();
        // The itinerary service's host, set through the app's own builder as the tests do.
        new NornetorApiUrlBuilder(backend.baseUrl());
        System.out.println("[launcher] backend on " + backend.baseUrl());
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = startIntent(context, System.getProperty("uri"));
        System.out.println("[launcher] application " + context.getClass().getName());
        System.out.println("[launcher] intent " + intent);

        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        runMainLooper();

        printScreen(activity);
        writeScreenshot(activity, new File("target/screenshot.png"));
    }

    /** The manifest's launcher intent, or the activity that the deep link resolves to. */
    static Intent startIntent(Context context, String uri) {
        if (uri == null || uri.isEmpty()) {
            return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalArgumentException("No activity of the manifest handles " + uri);
        }
        intent.setClassName(context.getPackageName(), info.activityInfo.name);
        return intent;
    }

    /**
     * Lets the main looper run, with the time the app's background work needs to post back. The
     * looper's clock moves on with the wall clock, so delayed posts run as on a phone.
     */
    static void runMainLooper() throws InterruptedException {
        long end = System.currentTimeMillis() + RUN_MILLIS;
        while (System.currentTimeMillis() < end) {
            startSentServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Android's part of startService: each of the app's own services that was sent an intent runs it. */
    static void startSentServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent sent;
        while ((sent = shadowOf(app).getNextStartedService()) != null) {
            String name = sent.getComponent() == null ? null : sent.getComponent().getClassName();
            if (name == null || !name.startsWith(app.getPackageName() + ".")) {
                continue; // a library's own service
            }
            try {
                Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), sent)
                        .create().startCommand(0, 1);
                System.out.println("[launcher] service " + name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void printScreen(Activity activity) {
        System.out.println("[screen] activity " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (String fragment : visibleFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments())) {
                System.out.println("[screen] fragment " + fragment);
            }
        }
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("[screen] text " + text);
        }
    }

    static List<String> visibleFragments(List<Fragment> fragments) {
        List<String> names = new ArrayList<>();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded() && fragment.isVisible()) {
                names.add(fragment.getClass().getName());
                names.addAll(visibleFragments(fragment.getChildFragmentManager().getFragments()));
            }
        }
        return names;
    }

    /** Texts of the shown TextViews and of the Compose nodes, in drawing order. */
    static Set<String> visibleTexts(View view) {
        Set<String> texts = new LinkedHashSet<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, Set<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), false, true)) {
                List<AnnotatedString> nodeTexts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
                if (nodeTexts != null) {
                    for (AnnotatedString text : nodeTexts) {
                        if (text.getText().trim().length() > 0) {
                            texts.add(text.getText().trim());
                        }
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    static void writeScreenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        if (width == 0 || height == 0) {
            width = activity.getResources().getDisplayMetrics().widthPixels;
            height = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launcher] screenshot " + file.getAbsolutePath() + " (" + width + "x" + height + ")");
    }
}
