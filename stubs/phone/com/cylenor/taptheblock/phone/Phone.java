// Stand-in phone: builds MainActivity with Robolectric and plays what the host lacks: the
// GL thread (a 480x800 surface, then a frame each 1/60 s of Robolectric's clock), a GL10 that draws
// nothing, the touchscreen and the screen, which reports the texts drawn, the ads and the addresses
// opened.
package com.cylenor.taptheblock.phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.cylenor.taptheblock.MainActivity;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

public class Phone {
	public static final int WIDTH = 480, HEIGHT = 800;

	/** Texts drawn in the current frame, in drawing order. */
	static final List<String> Drawn = new ArrayList<String>();

	public final MainActivity activity;
	public final List<String> opened = new ArrayList<String>();
	public int frame = 0;

	private final AndroidGraphics _graphics;
	private final PrintStream _out;
	private final GL10 _gl = (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				Class<?> type = method.getReturnType();
				return type == int.class ? (Object)0 : type == boolean.class ? (Object)false : null;
			});
	private String _screen = "", _ads = "";

	/** Starts MainActivity; out, when not null, is told the frame, the texts and the ads as they change. */
	public Phone(PrintStream out) {
		_out = out;
		// a day long: the looping music never ends within a play (at its end the shadow loops without time)
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(24 * 3600 * 1000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		_graphics = (AndroidGraphics)activity.getGraphics();
		try {
			// what onSurfaceCreated does for a GLES1 surface, without EGL
			Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
			setupGL.setAccessible(true);
			setupGL.invoke(_graphics, _gl);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		_graphics.onSurfaceChanged(_gl, WIDTH, HEIGHT);
		report();
	}

	/** Plays n frames of 1/60 s each. */
	public Phone frames(int n) {
		for (int i = 0; i < n; i++) {
			// Steps of 16 or 17 ms from integer rounding, so 60 frames move the clock exactly 1000
			// ms, with no vsync pacing.
			ShadowLooper.idleMainLooper((frame + 1) * 1000L / 60 - frame * 1000L / 60, TimeUnit.MILLISECONDS);
			Drawn.clear();
			_graphics.onDrawFrame(_gl);
			shadowOf(Looper.getMainLooper()).idle();
			frame++;
			report();
		}
		return this;
	}

	/** A finger down at x, y (screen pixels, top left 0,0) for two frames, then up for two. */
	public Phone tap(int x, int y) {
		return hold(x, y, 2);
	}

	/** A finger down at x, y for n frames, then up for two. */
	public Phone hold(int x, int y, int n) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(n);
		touch(MotionEvent.ACTION_UP, x, y);
		return frames(2);
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		_graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** The texts of the last frame, in drawing order, joined by " | ". */
	public String screen() {
		return _screen;
	}

	/** "banner" (_SmallAd) or "rectangle" (_LoadAd): the activity's ad view. */
	public View ad(String name) {
		try {
			Field field = MainActivity.class.getDeclaredField(name.equals("banner") ? "_SmallAd" : "_LoadAd");
			field.setAccessible(true);
			return (View)field.get(activity);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** "shown", "hidden" or "not in the layout". */
	public String adState(String name) {
		View ad = ad(name);
		return ad.getParent() == null ? "not in the layout" : ad.getVisibility() == View.VISIBLE ? "shown" : "hidden";
	}

	private void report() {
		String screen = String.join(" | ", Drawn).replace("\n", " / ");
		if (!screen.equals(_screen) && _out != null) _out.println("frame " + frame + ": " + screen);
		_screen = screen;
		String ads = "banner " + adState("banner") + ", rectangle " + adState("rectangle");
		if (!ads.equals(_ads) && _out != null) _out.println("frame " + frame + ": ads: " + ads);
		_ads = ads;
		Intent intent;
		while ((intent = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
			opened.add(intent.getDataString());
			if (_out != null) _out.println("frame " + frame + ": opened " + intent.getDataString());
		}
	}
}
