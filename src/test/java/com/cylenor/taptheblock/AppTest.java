/*
 * Checks how MainActivity starts on a Phone and what carries over between runs. It covers the
 * window flags, the records and rated flag read from the preferences "TapTheBlockSave", the splash
 * and then the menu with its music, where the two ad views sit and when each one shows. Each test
 * builds its own Phone, which plays frames of 1/60 s on Robolectric's clock, and reads the game
 * through the drawn text and, through Fields, its private fields.
 */
package com.cylenor.taptheblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.cylenor.taptheblock.phone.Phone;
import com.cylenor.taptheblock.scenes.SceneSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void startLoadsSavedDataShowsSplashThenMenuWithMusic() {
		// Written before the Phone is built, so that its start has these values to read.
		RuntimeEnvironment.getApplication().getSharedPreferences("TapTheBlockSave", 0).edit().putBoolean("SaveEnabled", true)
				.putInt("RecordArcade", 1200).putInt("RecordClassic", 300).putBoolean("PlayerRated", true).commit();
		Phone phone = new Phone(null);
		int flags = phone.activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(1200, GameSettings.RecordArcade);
		assertEquals(300, GameSettings.RecordClassic);
		assertTrue(GameSettings.PlayerRated);
		// Before any frame is played, the scene is the splash; one frame later the menu is drawn.
		assertTrue(Fields.get(Fields.get(phone.activity, "listener"), "_Scene") instanceof SceneSplash);
		assertEquals(512, Textures.TexPjwLogo.getHeight());

		phone.frames(1);
		assertEquals("Start | Records", phone.screen());
		assertTrue(GameSound.MUSIC_MAIN_THEME.isPlaying());
	}

	@Test
	public void eachAdJoinsTheLayoutOnceAndShowsOnItsScenes() {
		Phone phone = new Phone(null).frames(1);
		ViewGroup layout = (ViewGroup)phone.ad("banner").getParent();
		assertEquals(layout, phone.ad("rectangle").getParent());
		// The count stays 3 after the scene changes below, so showing or hiding an ad never adds
		// it to the layout again.
		assertEquals(3, layout.getChildCount());
		assertEquals("shown", phone.adState("banner"));
		assertEquals("hidden", phone.adState("rectangle"));

		// Start, then Arcade (as in Player.game): the loading shows the rectangle in place of the
		// banner.
		phone.tap(240, 336).tap(240, 336);
		assertEquals("Loading.", phone.screen());
		assertEquals("hidden", phone.adState("banner"));
		assertEquals("shown", phone.adState("rectangle"));

		// 300 frames pass the 297 that Player.game waits after the Arcade tap.
		phone.frames(300);
		assertTrue(phone.screen().contains("Level 1"));
		assertEquals("hidden", phone.adState("banner"));
		assertEquals("hidden", phone.adState("rectangle"));
		assertEquals(3, layout.getChildCount());
	}

	@Test
	public void recordsAndTheRatedFlagSavedInOneRunAreReadAtTheNextStart() {
		GameSettings.PlayerRated = false;
		GameSettings.LastRateHour = -1;
		// Wins level 1, waits out the win screen's count-up, taps on to the rate screen and taps
		// OK!, which stores both the record and the rated flag.
		Player.collectAll(Player.game(false)).frames(50).tap(240, 400).tap(240, 560);
		// Cleared in memory, so only the preferences read by the next Phone can bring them back.
		GameSettings.RecordArcade = 0;
		GameSettings.PlayerRated = false;
		new Phone(null);
		// All 72 cookies collected in one tap score 100 * 72 * 72.
		assertEquals(100 * 72 * 72, GameSettings.RecordArcade);
		assertTrue(GameSettings.PlayerRated);
	}
}
