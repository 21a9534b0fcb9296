/*
 * Taps the menu's buttons on a Phone at its first frame and checks the drawn text. Start opens the
 * game types, Records shows the records from the preferences, Back returns, the sound button stops
 * and restarts the main theme along with the MusicOn flag, and the link buttons open their
 * addresses.
 */
package com.cylenor.taptheblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylenor.taptheblock.phone.Phone;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void startShowsTheGameTypesAndBackGoesBack() {
		Phone phone = Player.menu().tap(240, 336);
		assertEquals("Arcade | Classic | Back", phone.screen());
		phone.tap(240, 560);
		assertEquals("Start | Records", phone.screen());
	}

	@Test
	public void recordsShowTheSavedRecordsAndBackGoesBack() {
		// Saved before the Phone is built, so that the menu reads them.
		Player.saved(4500, 2100, false);
		Phone phone = Player.menu().tap(240, 456);
		assertEquals("Back | Records / Arcade 4500 / Classic 2100", phone.screen());
		phone.tap(240, 560);
		assertEquals("Start | Records", phone.screen());
	}

	@Test
	public void soundButtonPausesTheMusicAndMutesEffectsThenPlaysOn() {
		// 43,756 is the sound button; a second tap undoes the first.
		Phone phone = Player.menu().tap(43, 756);
		assertFalse(GameSound.MUSIC_MAIN_THEME.isPlaying());
		assertFalse(Fields.<Boolean>get(GameSound.class, "MusicOn"));
		phone.tap(43, 756);
		assertTrue(GameSound.MUSIC_MAIN_THEME.isPlaying());
		assertTrue(Fields.<Boolean>get(GameSound.class, "MusicOn"));
	}

	@Test
	public void linkButtonsOpenTheirAddresses() {
		// Each tap adds one address to phone.opened, so the list follows the order of the taps.
		Phone phone = Player.menu().tap(429, 749).tap(393, 124).tap(451, 502).tap(451, 550).tap(240, 724).tap(52, 320);
		assertEquals(Arrays.asList("http://games.example/android/moregames.html", "http://www.games.example/android.html",
				"http://www.twitter.com/GameStudio", "http://www.facebook.com/GameStudio",
				"https://play.google.com/store/apps/details?id=com.example.taptheblock",
				"http://games.example/androidstatic/adv_01.html"), phone.opened);
	}
}
