/*
 * Base for the Robolectric tests. Before each test it resets static state left by the previous
 * test, gives the device a fixed ANDROID_ID, and starts CouncilServer on the port of the app's
 * base_url; after each test it stops the server. Tests call startApp to go through SplashActivity
 * into MainActivity, drive screens with openDrawerEntry and click, and read them with texts.
 * Network replies are posted to the main looper from other threads, so waitFor pumps that looper
 * until a condition holds. Every assertion on loaded data must come after such a wait.
 */
package com.bratelor.council2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import hu.bratelor.vik_golyahet.R;
import server.CouncilServer;

/**
 * Starts the REST stand-in on base_url's port for each test and gives the host's side of a run:
 * the device id a phone has, and a wait that pumps the main looper while OkHttp works.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CouncilTestBase {
	static {
		// Retrofit hands its callbacks to the main looper only on the Android VM, as on a phone.
		System.setProperty("java.vm.name", "Dalvik");
	}

	/**
	 * Replaced by restartServer and stopped in stopServer; subclasses read it as well, as PushTest
	 * does for the tokens it stored.
	 */
	protected CouncilServer server;

	@Before
	public void startServer() throws Exception {
		// As in a new process, no activity is visible yet (App's flag is static and would keep the
		// last test's, and the splash would then show the progress dialog of that test's activity).
		App.activityPaused();
		// Likewise FileProvider's static path cache, which would keep the last test's cache folder.
		Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
		// A fixed ANDROID_ID, under which PushTest looks up the token the server received.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "test-device");
		// The port is the one the app's base_url names.
		int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url, "")).getPort();
		// getString with an empty format argument fills any placeholder so the URL parses, and its
		// port becomes the server's port.
		server = CouncilServer.start(port, "stubs/server/seed.json");
	}

	/** Restarts the stand-in on a copy of the seed changed by edit (written to a temp file). */
	protected void restartServer(Consumer<JsonObject> edit) throws Exception {
		// The seed is re-read from the original file each time, so edits never pile up across
		// restarts.
		JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
				StandardCharsets.UTF_8), JsonObject.class);
		edit.accept(seed);
		File copy = File.createTempFile("seed", ".json");
		copy.deleteOnExit();
		Files.write(copy.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
		// The old server is stopped before the new one binds the same port.
		server.stop();
		int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url, "")).getPort();
		server = CouncilServer.start(port, copy.getPath());
	}

	@After
	public void stopServer() {
		// Null when startServer threw before a server was started.
		if (server != null) {
			server.stop();
		}
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		// Ten-second deadline; a condition that is already true skips the loop and gets only the
		// final idle.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Runs the tasks already posted to the main looper, such as Retrofit callbacks; the 10
			// ms sleep gives OkHttp's threads time to post more.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// One last idle so work posted by whatever made the condition true also runs before the
		// caller continues.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Launches SplashActivity as the launcher does and returns the MainActivity it starts. */
	protected MainActivity startApp(Intent extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
		if (extras != null) {
			intent.putExtras(extras);
		}
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
		// The splash starts MainActivity only after its own work, so the test waits until
		// Robolectric has recorded a started activity.
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// MainActivity is built from the exact intent the splash started, so it sees whatever
		// extras the splash put on that intent.
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	/** The fragment now in the main container. */
	protected static Fragment current(MainActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
	}

	protected static void click(View view) {
		view.performClick();
		// Idling after the click runs the fragment transactions and messages the click posted, so
		// callers can assert on the new screen right away.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the drawer entry showing name, as a user does. */
	protected static void openDrawerEntry(MainActivity main, String name) {
		RecyclerView menu = main.findViewById(R.id.navigationMenu);
		// Only attached menu rows are searched; an entry outside them fails with an
		// AssertionError.
		for (int i = 0; i < menu.getChildCount(); i++) {
			TextView title = menu.getChildAt(i).findViewById(R.id.header_title);
			// Rows without a header_title are skipped, and contentEquals compares with the
			// displayed CharSequence directly.
			if (title != null && name.contentEquals(title.getText())) {
				click(menu.getChildAt(i));
				return;
			}
		}
		throw new AssertionError("no drawer entry " + name);
	}

	/** The texts of the visible TextViews in the tree, one a line, laid out tall enough to hold all its rows. */
	protected static String texts(View view) {
		// A view not yet laid out has width 0, so 600 px is used; the height is measured up to
		// 5000 px so that lists lay out enough children to read.
		int width = view.getWidth() > 0 ? view.getWidth() : 600;
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
		view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + view.getMeasuredHeight());
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// Invisible and gone views are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A TextView, which includes Buttons since they extend it, is a leaf; other views that are
		// not groups, such as images, add nothing.
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('\n');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
