package com.talletia.iptvclient.apphost;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Runs the app in Robolectric as its host would: launches the manifest's launcher activity, follows
 * every activity the app starts (and the results they return), and plays user actions, one a line:
 * tap TEXT, click ID, type ID TEXT, ime ID (the keyboard's action key), swipe ID left|right, touch ID X Y
 * (fractions of the view's size), key back, wait MS, waitfor TEXT, shot NAME. Taps and clicks reach the top
 * window only. After each action it prints the visible texts of the top window (with the text of a shown web
 * page and a showing toast) and saves a PNG of it under target/screens/. Intents for other apps are printed.
 */
public class AppDriver {
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final List<Integer> requestCodes = new ArrayList<>();
	private int shots;
	private int toasts;
	private long toastAt;
	private WebView web;
	private String webUrl;
	private String webPage;
	private final Map<String, String> form = new LinkedHashMap<>();
	public boolean print = true;

	public void launch() {
		launch(new Bundle());
	}

	/** Launches the app as its launcher icon would, with these extras in the launch intent. */
	public void launch(Bundle extras) {
		// The native graphics look up their NIO classes on first use, which fails when it happens
		// on one of the app's image threads: have it happen here, on the main thread.
		Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
		// An installed app is signed; give the package a signing certificate as an install would.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
				RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[] {
				new Signature("308201") };
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		launch.putExtras(extras);
		open(launch, -1);
		settle(300);
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Idles the main looper for ms (fake clock), letting background requests finish in real time. */
	public void settle(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			step(50);
			for (View root : windows()) {
				frame(root);
			}
			follow();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		} while (System.currentTimeMillis() < end);
		step(50);
		follow();
	}

	/** As a drawn frame does: computeScroll on the shown views moves their scrolls and drawer slides on. */
	private void frame(View v) {
		if (v.isShown()) {
			v.computeScroll();
			for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
				frame(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	/**
	 * Runs the main looper's tasks due within ms of its clock, then moves the clock on by ms. Each task takes a
	 * millisecond, as on a device, so a task that posts itself again at once (a gallery's scroll) comes to its end.
	 */
	private void step(long ms) {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long end = SystemClock.uptimeMillis() + ms;
		while (SystemClock.uptimeMillis() <= end && (!main.isIdle()
				|| main.getNextScheduledTaskTime().toMillis() > 0 && main.getNextScheduledTaskTime().toMillis() <= end)) {
			main.runOneTask();
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		}
		ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
	}

	public void run(String line) {
		String[] p = line.trim().split("\\s+", 2);
		String arg = p.length > 1 ? p[1] : "";
		switch (p[0]) {
		case "tap": tap(arg); break;
		case "click": find(idOf(arg)).performClick(); break;
		case "type": {
			String[] q = arg.split("\\s+", 2);
			if (page() != null && page().contains("<input name=\"" + q[0] + "\"")) {
				form.put(q[0], q.length > 1 ? q[1] : "");
			} else {
				((EditText) find(idOf(q[0]))).setText(q.length > 1 ? q[1] : "");
			}
			break;
		}
		case "ime": {
			// as the keyboard sends its action key: through the field's input connection
			EditorInfo info = new EditorInfo();
			find(idOf(arg)).onCreateInputConnection(info).performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
			break;
		}
		case "swipe": {
			String[] q = arg.split("\\s+");
			boolean left = q[1].equals("left");
			touch(find(idOf(q[0])), left ? 0.8f : 0.2f, left ? 0.2f : 0.8f, 0.5f);
			break;
		}
		case "touch": {
			String[] q = arg.split("\\s+");
			touch(find(idOf(q[0])), Float.parseFloat(q[1]), Float.parseFloat(q[1]), Float.parseFloat(q[2]));
			break;
		}
		case "key": back(); break;
		case "wait": settle(Long.parseLong(arg)); break;
		case "waitfor": waitFor(arg, 30000); break;
		case "shot": shot(arg); break;
		default: throw new IllegalArgumentException("unknown action: " + line);
		}
		settle(200);
		if (print) {
			System.out.println("== " + line);
			System.out.println(describe());
		}
		if (!p[0].equals("shot")) {
			shot(p[0]);
		}
	}

	public boolean waitFor(String text, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			if (texts(topWindow()).contains(text) || findText(text) != null) {
				return true;
			}
			settle(100);
		}
		throw new AssertionError("not shown: " + text + "\n" + describe());
	}

	/**
	 * Taps TEXT again, as a user would, until SHOWN shows, for up to 30 s: a page may take a tap before its data is
	 * in and then ignore it (a series page's episode pages open only once every episode's details are loaded).
	 */
	public void tapUntil(String text, String shown) {
		for (long end = System.currentTimeMillis() + 30000; findText(shown) == null
				&& System.currentTimeMillis() < end; settle(1000)) {
			tap(text);
		}
		waitFor(shown, 1000);
	}

	/** The shown view ID in the top window, waiting for it up to 10 s (a start-up ad or a wait may cover it). */
	public View find(int id) {
		for (long end = System.currentTimeMillis() + 10000;; settle(100)) {
			View v = topWindow() == null ? null : topWindow().findViewById(id);
			if (v != null && v.isShown()) {
				return v;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no view " + id + "\n" + describe());
			}
		}
	}

	public int idOf(String name) {
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
				RuntimeEnvironment.getApplication().getPackageName());
		if (id == 0) {
			throw new IllegalArgumentException("no id " + name);
		}
		return id;
	}

	/** A finger put on v at (fromX, y), moved to (toX, y) and lifted, in fractions of v's size. */
	private void touch(View v, float fromX, float toX, float y) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		int steps = fromX == toX ? 1 : 10;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= steps; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, at[0] + v.getWidth() * (fromX + (toX - fromX) * i / steps),
					at[1] + v.getHeight() * y, 0);
			v.getRootView().dispatchTouchEvent(e);
			e.recycle();
		}
	}

	/**
	 * Taps the view in the top window whose text is TEXT, else a link or button of its web page that is, else a
	 * view containing it, else a list row scrolled to; waits for one up to 10 s (as find).
	 */
	public void tap(String text) {
		View v;
		for (long end = System.currentTimeMillis() + 10000;; settle(100)) {
			v = findText(topWindow(), text, true);
			if (v == null && page() != null && (WebPages.follow(this, web, webPage, text)
					|| WebPages.submit(this, web, webPage, form, text))) {
				return;
			}
			if (v == null) {
				v = findText(topWindow(), text, false);
			}
			if (v == null) {
				v = scrollTo(text);
			}
			if (v != null) {
				break;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no view shows " + text + "\n" + describe());
			}
		}
		// As a touch: the innermost view with a click listener takes it, else the list row's item click.
		for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
			ViewParent parent = c.getParent();
			if (c.isClickable() && c.hasOnClickListeners()) {
				c.performClick();
				return;
			}
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int pos = list.getPositionForView(c);
				list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
				return;
			}
		}
		v.performClick();
	}

	/** Scrolls the top window's lists, as a user would, until a row shows TEXT; null if none does. */
	private View scrollTo(String text) {
		List<AbsListView> lists = new ArrayList<>();
		lists(topWindow(), lists);
		// innermost first: scrolling an outer list can take a list nested in it off the screen
		Collections.reverse(lists);
		for (AbsListView list : lists) {
			for (int p = 0; p < list.getCount(); p++) {
				list.setSelection(p);
				settle(50);
				View v = findText(topWindow(), text, true);
				if (v == null) {
					v = findText(topWindow(), text, false);
				}
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	private void lists(View v, List<AbsListView> out) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof AbsListView) {
			out.add((AbsListView) v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				lists(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	public void back() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			d.onBackPressed();
			return;
		}
		Activity a = top();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The text view (among the visible windows, top first) whose text is TEXT, else contains it. */
	public View findText(String text) {
		List<View> roots = windows();
		for (int exact = 1; exact >= 0; exact--) {
			for (int i = roots.size() - 1; i >= 0; i--) {
				View v = findText(roots.get(i), text, exact == 1);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	private View findText(View v, String text, boolean exact) {
		if (v == null || !v.isShown()) {
			return null;
		}
		if (v instanceof TextView) {
			String t = ((TextView) v).getText().toString().trim();
			if (exact ? t.equals(text) : t.contains(text)) {
				return v;
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View f = findText(g.getChildAt(i), text, exact);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	public String describe() {
		View top = topWindow();
		StringBuilder sb = new StringBuilder("[" + (top == null ? "-" : name(top)) + "]");
		for (String t : texts(top)) {
			sb.append("\n  ").append(t);
		}
		if (page() != null) {
			sb.append("\n  (web page) ").append(WebPages.text(webPage));
		}
		Toast t = ShadowToast.getLatestToast();
		if (t != null && !shadowOf(t).isCancelled()
				&& SystemClock.uptimeMillis() - toastAt < (t.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000)) {
			sb.append("\n  (toast) ").append(toast());
		}
		return sb.toString();
	}

	/**
	 * The page the top window's web view was last told to load (a script run on it keeps it), fetched once a load;
	 * null when none shows.
	 */
	private String page() {
		WebView w = WebPages.find(topWindow());
		String url = w == null ? null : shadowOf(w).getLastLoadedUrl();
		if (w != web || !Objects.equals(url, webUrl) && !url.startsWith("javascript:")) {
			web = w;
			webUrl = url;
			form.clear();
			try {
				webPage = w == null ? null : WebPages.fetch(w);
			} catch (AssertionError e) {
				webPage = e.getMessage();
			}
		}
		return webPage;
	}

	/** The text of the latest toast, also of one that shows its own view; null when none was shown. */
	public String toast() {
		Toast t = ShadowToast.getLatestToast();
		if (t == null || ShadowToast.getTextOfLatestToast() != null || t.getView() == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		StringBuilder sb = new StringBuilder();
		List<View> views = new ArrayList<>();
		views.add(t.getView());
		while (!views.isEmpty()) {
			View v = views.remove(0);
			if (v instanceof TextView) {
				sb.append(sb.length() == 0 ? "" : " ").append(((TextView) v).getText());
			} else if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					views.add(((ViewGroup) v).getChildAt(i));
				}
			}
		}
		return sb.toString();
	}

	public List<String> texts(View root) {
		List<String> out = new ArrayList<>();
		collect(root, out);
		return out;
	}

	private void collect(View v, List<String> out) {
		if (v == null || !v.isShown()) {
			return;
		}
		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			String t = tv.getText().toString().trim();
			if (t.isEmpty() && v instanceof EditText && tv.getHint() != null) {
				t = "[" + tv.getHint() + "]";
			}
			if (!t.isEmpty()) {
				out.add(t.replace('\n', ' '));
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	public void shot(String name) {
		View root = topWindow();
		if (root == null || root.getWidth() == 0 || root.getHeight() == 0) {
			return;
		}
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%03d-%s.png", ++shots, name)))) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			System.out.println("screenshot failed: " + e);
		}
	}

	public View topWindow() {
		List<View> roots = windows();
		return roots.isEmpty() ? null : roots.get(roots.size() - 1);
	}

	/** The shown root views of every window (activities, dialogs, popups), bottom first. */
	@SuppressWarnings("unchecked")
	public List<View> windows() {
		List<View> out = new ArrayList<>();
		try {
			Class<?> c = Class.forName("android.view.WindowManagerGlobal");
			Object g = c.getMethod("getInstance").invoke(null);
			Field f = c.getDeclaredField("mViews");
			f.setAccessible(true);
			for (View v : new ArrayList<>((List<View>) f.get(g))) {
				if (v.isShown()) {
					out.add(v);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return out;
	}

	private String name(View root) {
		Activity a = top();
		if (a != null && root == a.getWindow().getDecorView()) {
			return a.getClass().getSimpleName();
		}
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing() && d.getWindow() != null && root == d.getWindow().getDecorView()) {
			return "dialog " + d.getClass().getSimpleName();
		}
		return "window " + root.getClass().getSimpleName();
	}

	/** Opens the activities the app started and drops finished ones, handing back their results. */
	private void follow() {
		if (ShadowToast.shownToastCount() != toasts) {
			toasts = ShadowToast.shownToastCount();
			toastAt = SystemClock.uptimeMillis();
		}
		boolean changed = true;
		while (changed) {
			changed = false;
			Intent intent;
			int requestCode = -1;
			if (stack.isEmpty()) {
				// The app has closed (its last activity finished): nothing more is started.
				return;
			}
			ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
			intent = next == null ? null : next.intent;
			requestCode = next == null ? -1 : next.requestCode;
			if (intent != null) {
				open(intent, requestCode);
				changed = true;
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				Activity a = stack.get(i).get();
				if (a.isFinishing() || a.isDestroyed()) {
					close(i);
					changed = true;
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void open(Intent intent, int requestCode) {
		if (intent.getComponent() == null) {
			outside(intent, "-> outside the app: ");
			return;
		}
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Activity caller = top();
			if (caller != null) {
				stack.get(stack.size() - 1).pause().stop();
			}
			ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
			stack.add(c);
			requestCodes.add(requestCode);
			c.setup().visible();
			if (print) {
				System.out.println("-> started " + cls.getSimpleName());
			}
		} catch (ClassNotFoundException e) {
			outside(intent, "-> outside the app: ");
		}
	}

	/** Prints an intent for another app: its action and data (or text), and a chooser's inner intent. */
	private void outside(Intent intent, String how) {
		String text = intent.getStringExtra(Intent.EXTRA_TEXT);
		if (print) {
			System.out.println(how + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData())
					+ (text == null ? "" : " " + text));
		}
		Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		if (inner != null) {
			outside(inner, "   chooser for: ");
		}
	}

	private void close(int i) {
		ActivityController<? extends Activity> c = stack.remove(i);
		int requestCode = requestCodes.remove(i);
		Activity a = c.get();
		if (!a.isDestroyed()) {
			c.pause().stop().destroy();
		}
		if (print) {
			System.out.println("<- finished " + a.getClass().getSimpleName());
		}
		if (i == stack.size() && !stack.isEmpty()) {
			ActivityController<? extends Activity> under = stack.get(stack.size() - 1);
			if (requestCode >= 0) {
				shadowOf(under.get()).receiveResult(new Intent(a.getIntent()), shadowOf(a).getResultCode(),
						shadowOf(a).getResultIntent());
			}
			under.restart().resume();
		}
	}
}
