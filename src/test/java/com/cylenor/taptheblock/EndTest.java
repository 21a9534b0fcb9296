/*
 * Plays levels to their end and checks what follows: the win screen's count-up, the goals of the
 * next Arcade and Classic levels, losing on time or on cookies left, the lose screen, and the rate
 * screen with OK! and Later. Player.collectAll wins a level by making every cookie alike and
 * tapping one. nextLevel sets the level and the rated flag just before tapping past the win
 * screen, so a test can jump to any level.
 */
package com.cylenor.taptheblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylenor.taptheblock.phone.Phone;
import com.cylenor.taptheblock.scenes.SceneGame;
import com.cylenor.taptheblock.scenes.SceneLose;
import com.cylenor.taptheblock.scenes.SceneRate;
import com.cylenor.taptheblock.scenes.SceneWin;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndTest {
	/**
	 * Every one of the 8 x 9 cookies collected at once; a group of n scores 100 * n * n.
	 */
	private static final int ALL = 100 * 72 * 72;

	/** From the win screen: plays out the count-up and taps to go on, without the rate screen. */
	private static Phone nextLevel(Phone phone, int level) {
		// With the player rated, the win screen goes straight on to the level instead of
		// SceneRate.
		GameSettings.PlayerRated = true;
		GameSettings.CurrentLevel = level;
		return phone.frames(50).tap(240, 400);
	}

	@Test
	public void arcadeWinsOnTheLevelScoreAndTheNextLevelNeedsMoreInLessTime() {
		Phone phone = Player.collectAll(Player.game(false));
		assertTrue(Player.scene(phone) instanceof SceneWin);
		assertEquals("shown", phone.adState("banner"));
		// Winning level 1 already moves CurrentLevel to 2 while the win screen shows.
		assertEquals(2, GameSettings.CurrentLevel);
		assertEquals(ALL, GameSettings.LastGameScore);
		nextLevel(phone, 2);
		// Level 1 asks for 50000 in 180 s, and level 2 asks for 15000 more in 30 s less; the
		// seconds shown drop the fraction, so 8997 frames / 60 = 149.
		assertTrue(phone.screen().endsWith("0 | Level 2 | 149 | Collect 65000 crystals by 150 seconds!"));
		// _Time counts frames at 60 a second: 9000, less the 3 already played.
		assertEquals(150 * 60 - 3, (int)Fields.<Integer>get(Player.scene(phone), "_Time"));
	}

	@Test
	public void arcadePastLevelSixGivesThirtySecondsThenTimeOutLoses() {
		Phone phone = nextLevel(Player.collectAll(Player.game(false)), 8);
		// 155000 is 50000 plus 7 steps of 15000, yet the time stays at 30 s; 1797 frames show as
		// 29.
		assertTrue(phone.screen().endsWith("0 | Level 8 | 29 | Collect 155000 crystals by 30 seconds!"));
		assertEquals(30 * 60 - 3, (int)Fields.<Integer>get(Player.scene(phone), "_Time"));
		// 240,752 is the Hint button (see GameTest), whose tap shows the goal again; by then _Time
		// is 1797 - 216 - 4 for the tap = 1577.
		phone.frames(216).tap(240, 752);
		assertTrue(phone.screen().endsWith("Collect 155000 crystals by 30 seconds!"));
		// 1577 - 1570 leaves 7 frames, so the game still runs; the next 10 frames run the time
		// out.
		phone.frames(1570);
		assertTrue(Player.scene(phone) instanceof SceneGame);
		phone.frames(10);
		assertTrue(Player.scene(phone) instanceof SceneLose);
	}

	@Test
	public void classicWinsWithFewCookiesLeftElseLosesAndEachLevelAllowsOneLess() {
		// 60 frames let the cookies settle before they are retyped.
		Phone phone = Player.game(true).frames(60);
		Player.checkerboard(phone);
		// (0,0) turns type 1 like (1,0), so a pair stays on the board; (2,8), type 2, has no
		// neighbour of its type and is tapped next as a single, spending a tea for 100.
		Player.type(phone, 0, 0, 1);
		Player.tapCell(phone, 2, 8);
		// The 71 cookies left go in one tap: 100 * 71 * 71 plus the single's 100 is 504200, the
		// score shown at level 2.
		Player.collectAll(phone);
		assertTrue(Player.scene(phone) instanceof SceneWin);
		// Back at 5 for the next level, though one cup was spent.
		assertEquals(5, GameSettings.CurrentTeaNum);
		assertEquals(100 + 100 * 71 * 71, GameSettings.LastGameScore);
		nextLevel(phone, 2);
		// Classic allows 11 minus the level: 10 at level 1, 9 at level 2 and 0 at level 12.
		assertTrue(phone.screen().endsWith("Hint | 504200 | Level 2 | Leave no more than 9 crystals!"));
		Player.collectAll(phone);
		assertEquals(5, GameSettings.CurrentTeaNum);
		nextLevel(phone, 12).frames(60);
		assertTrue(phone.screen().endsWith("Level 12 | Leave no more than 0 crystals!"));
		Player.checkerboard(phone);
		// (3,0) becomes type 0 like (4,0); that pair leaves 70 cookies, more than the 0 allowed,
		// with no two alike touching.
		Player.type(phone, 3, 0, 0);
		Player.tapCell(phone, 3, 0).frames(30);
		assertTrue(Player.scene(phone) instanceof SceneLose);
		// A loss keeps the level that was lost.
		assertEquals(12, GameSettings.CurrentLevel);
	}

	@Test
	public void winScreenCountsUpToTheLevelScoreThenHomeGoesToTheMenu() {
		Phone phone = Player.collectAll(Player.game(false));
		assertEquals("Tap To Continue | Home | 0", phone.screen());
		// The tap during the count-up leaves the scene as it is; its 4 frames and 46 more bring
		// the count to the full score, the 50 frames that nextLevel waits.
		phone.tap(240, 400).frames(46);
		assertTrue(Player.scene(phone) instanceof SceneWin);
		assertEquals("Tap To Continue | Home | " + ALL, phone.screen());
		// 40,720 is Home, which goes through the same 297-frame loading as the game.
		phone.tap(40, 720);
		assertEquals("Loading.", phone.screen());
		assertEquals("Start | Records", phone.frames(297).screen());
	}

	@Test
	public void loseScreenTakesATapAfterTenFramesToTheMenu() {
		Phone phone = Player.game(true).frames(60);
		Player.checkerboard(phone);
		Player.type(phone, 3, 0, 0);
		Player.tapCell(phone, 3, 0);
		// Steps one frame at a time, so the taps below start on SceneLose's first frame.
		while (!(Player.scene(phone) instanceof SceneLose))
			phone.frames(1);
		assertEquals("Tap To Continue", phone.screen());
		assertEquals("shown", phone.adState("banner"));
		// This tap and 6 frames make 10, all still in SceneLose, so the tap was too early; the
		// next tap leads to the loading.
		phone.tap(240, 400).frames(6);
		assertTrue(Player.scene(phone) instanceof SceneLose);
		assertEquals("Loading.", phone.tap(240, 400).screen());
		assertEquals("Start | Records", phone.frames(297).screen());
	}

	@Test
	public void rateScreenOkOpensTheStorePageSavesRatedAndGoesOn() {
		// Not rated and no last showing, so the win screen goes on to SceneRate.
		GameSettings.PlayerRated = false;
		GameSettings.LastRateHour = -1;
		Phone phone = Player.collectAll(Player.game(false)).frames(50).tap(240, 400);
		assertTrue(Player.scene(phone) instanceof SceneRate);
		assertEquals("If you like this game, you can rate it! | OK! | Later", phone.screen());
		// 240,560 is OK!; the page opened and the flag in the preferences are checked before the
		// level that follows.
		phone.tap(240, 560);
		assertEquals(Arrays.asList("https://play.google.com/store/apps/details?id=com.example.taptheblock"), phone.opened);
		assertTrue(phone.activity.getSharedPreferences("TapTheBlockSave", 0).getBoolean("PlayerRated", false));
		assertTrue(phone.screen().contains("Level 2"));
	}

	@Test
	public void rateScreenComesOnceAnHourLaterGoesOnAndNeverAfterRating() {
		GameSettings.PlayerRated = false;
		GameSettings.LastRateHour = -1;
		// 240,664 is Later, which goes on to level 2 without rating.
		Phone phone = Player.collectAll(Player.game(false)).frames(50).tap(240, 400).tap(240, 664);
		assertTrue(phone.screen().contains("Level 2"));
		// A second win, after the rate screen was shown earlier in this run, goes straight on to
		// level 3.
		Player.collectAll(phone).frames(50).tap(240, 400);
		assertTrue(phone.screen().contains("Level 3"));
		// With the hour cleared again, only PlayerRated keeps the rate screen away.
		GameSettings.LastRateHour = -1;
		GameSettings.PlayerRated = true;
		Player.collectAll(phone).frames(50).tap(240, 400);
		assertTrue(phone.screen().contains("Level 4"));
	}
}
