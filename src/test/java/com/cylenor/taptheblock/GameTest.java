/*
 * Plays inside a level by tapping cells and checks the outcomes. It covers collecting a group of
 * like neighbours, cookies falling and columns closing up, Arcade's refill, taps off the grid and
 * while cookies move, single cookies and tea cups, the record, the hint and the Home button. Most
 * tests first give the grid a checkerboard of types, where no two neighbours match, then retype
 * cells so that only the groups under test exist. The asserts read _Cookies, indexed [column][row]
 * with row 0 at the top.
 */
package com.cylenor.taptheblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cylenor.taptheblock.objects.Cookie;
import com.cylenor.taptheblock.phone.Phone;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	@Test
	public void arcadeLoadsForFiveSecondsThenPlaysLevelOne() {
		// Start, then Arcade; the 4 frames of each tap count too.
		Phone phone = Player.menu().tap(240, 336).tap(240, 336);
		assertEquals("Loading.", phone.screen());
		// The dots step on about every 30 frames: 27 after the tap, then 30 and 30, wrapping back
		// to one dot.
		assertEquals("Loading..", phone.frames(27).screen());
		assertEquals("Loading...", phone.frames(30).screen());
		assertEquals("Loading.", phone.frames(30).screen());
		assertTrue(phone.frames(209).screen().startsWith("Loading"));
		// 27 + 30 + 30 + 209 + 1 = 297 frames after the tap, about five seconds with the tap's 4;
		// Player.game waits exactly this.
		assertEquals("Home | Hint | 0 | Level 1 | 180 | Collect 50000 crystals by 180 seconds!", phone.frames(1).screen());
	}

	@Test
	public void classicPlaysLevelOneWithFiveTeaCups() {
		Phone phone = Player.game(true);
		assertEquals("Home | Hint | 0 | Level 1 | Leave no more than 10 crystals!", phone.screen());
		// One entry per tea cup drawn.
		assertEquals(5, Fields.<List<?>>get(Player.scene(phone), "_TeaList").size());
	}

	@Test
	public void tapOnAPairCollectsItAndTheCookiesAboveFallAndAHeldFingerCollectsOnce() {
		Phone phone = Player.game(true).frames(60);
		Player.checkerboard(phone);
		// (3,4) turns type 0, like its right neighbour (4,4): (4 + 2 * 4) % 4 = 0.
		Player.type(phone, 3, 4, 0);
		Cookie[][] grid = Player.grid(phone);
		Cookie above = grid[3][3];
		Player.tapCell(phone, 3, 4);
		// A pair scores 100 * 2 * 2.
		assertEquals(400, Player.score(phone));
		assertTrue(phone.screen().endsWith("Leave no more than 10 crystals! | 400 | New Record!"));
		// Classic has no refill, so the top cells of both columns stay empty.
		assertNull(grid[3][0]);
		assertNull(grid[4][0]);
		// Each column fell one cell into the gap.
		assertSame(above, grid[3][4]);
		// Now (3,4) holds the fallen type 1 cookie and (3,5) is (3 + 10) % 4 = 1, a new pair; 60
		// frames under one finger collect it only once, 800 in all, and spend no tea.
		phone.frames(60).hold(Player.LEFT + Player.CELL * 3 + Player.CELL / 2, Player.TOP + Player.CELL * 4 + Player.CELL / 2, 60);
		assertEquals(800, Player.score(phone));
		assertEquals(5, GameSettings.CurrentTeaNum);
	}

	@Test
	public void emptiedColumnClosesUpToTheRightAndClassicDoesNotRefill() {
		Phone phone = Player.game(true).frames(60);
		Player.checkerboard(phone);
		Cookie[][] grid = Player.grid(phone);
		Cookie[] column = grid[6].clone();
		for (int j = 0; j < 9; j++)
			Player.type(phone, 7, j, 1);
		Player.tapCell(phone, 7, 4);
		// Nine at once score 100 * 9 * 9 = 8100.
		assertEquals(100 * 9 * 9, Player.score(phone));
		// Every column left of the gap moves one to the right: column 6 now sits in 7 and column 0
		// is empty.
		for (int j = 0; j < 9; j++) {
			assertNull(grid[0][j]);
			assertSame(column[j], grid[7][j]);
		}
	}

	@Test
	public void arcadeRefillsTheGapsAndTapsWhileCookiesMoveCollectNothing() {
		Phone phone = Player.game(false).frames(60);
		Player.checkerboard(phone);
		Player.type(phone, 3, 4, 0);
		// (0,0) turns type 1, like (1,0): a second pair away from the refilled columns.
		Player.type(phone, 0, 0, 1);
		Player.tapCell(phone, 3, 4);
		Cookie[][] grid = Player.grid(phone);
		for (int j = 0; j < 9; j++) {
			assertNotNull(grid[3][j]);
			assertNotNull(grid[4][j]);
		}
		// Tapped right after the first pair, while new cookies still move in: nothing is
		// collected.
		Player.tapCell(phone, 0, 0);
		assertEquals(400, Player.score(phone));
		// After 60 frames the same tap collects the pair.
		Player.tapCell(phone.frames(60), 0, 0);
		assertEquals(400 + 400, Player.score(phone));
	}

	@Test
	public void tapsJustOutsideTheGridCollectNothing() {
		Phone phone = Player.game(false).frames(60);
		Player.checkerboard(phone);
		// Four pairs, one at each edge: (0,4) with (1,4), (3,0) with (4,0), (7,4) with (6,4),
		// (3,8) with (4,8).
		Player.type(phone, 0, 4, 1);
		Player.type(phone, 3, 0, 0);
		Player.type(phone, 7, 4, 2);
		Player.type(phone, 3, 8, 0);
		Cookie[][] grid = Player.grid(phone);
		Cookie[][] before = { grid[0].clone(), grid[3].clone(), grid[7].clone() };
		// Each tap lands just past one edge: x 10 left of 24, y 150 above 157, x 470 right of 24 +
		// 8 * 54 = 456, y 650 below 157 + 9 * 54 = 643.
		phone.tap(10, 400).tap(213, 150).tap(470, 400).tap(213, 650);
		assertEquals(0, Player.score(phone));
		for (int j = 0; j < 9; j++) {
			assertSame(before[0][j], grid[0][j]);
			assertSame(before[1][j], grid[3][j]);
			assertSame(before[2][j], grid[7][j]);
		}
		// The left pair is still whole and collects on a tap inside the grid.
		Player.tapCell(phone, 0, 4);
		assertEquals(400, Player.score(phone));
	}

	@Test
	public void singleCookieSpendsATeaInClassicAndOnlySpinsInArcade() {
		Phone phone = Player.game(true).frames(60);
		Player.checkerboard(phone);
		// (2,8) is type 2 and none of its neighbours is; (0,0) is made a pair with (1,0).
		Player.type(phone, 0, 0, 1);
		Cookie single = Player.grid(phone)[2][8];
		Player.tapCell(phone, 2, 8);
		// Classic spends one tea on the single and scores 100; the cookie above falls into its
		// cell.
		assertEquals(4, GameSettings.CurrentTeaNum);
		assertEquals(100, Player.score(phone));
		assertNotSame(single, Player.grid(phone)[2][8]);
		phone.frames(40);
		// The cup leaves _TeaList within 40 frames.
		assertEquals(4, Fields.<List<?>>get(Player.scene(phone), "_TeaList").size());

		phone = Player.game(false).frames(60);
		Player.checkerboard(phone);
		single = Player.grid(phone)[2][8];
		Player.tapCell(phone, 2, 8);
		// Arcade collects no single: the score stays 0, the cookie stays and only spins.
		assertEquals(0, Player.score(phone));
		assertSame(single, Player.grid(phone)[2][8]);
		assertTrue(Fields.<Boolean>get(single, "_IsRotating"));
	}

	@Test
	public void recordIsSavedAtOnceAndNewRecordShowsOnceAGame() {
		// A Classic record of 300, which the first pair beats.
		Player.saved(0, 300, false);
		Phone phone = Player.game(true).frames(60);
		Player.checkerboard(phone);
		Player.type(phone, 3, 4, 0);
		Player.type(phone, 0, 4, 1);
		Player.tapCell(phone, 3, 4);
		// The preferences hold the new record right after the tap, with no scene change.
		assertEquals(400, phone.activity.getSharedPreferences("TapTheBlockSave", 0).getInt("RecordClassic", 0));
		Player.tapCell(phone.frames(60), 0, 4);
		assertEquals(800, phone.activity.getSharedPreferences("TapTheBlockSave", 0).getInt("RecordClassic", 0));
		// The last screen holds a single New Record! although the record was beaten twice.
		assertEquals(1, phone.screen().split("New Record!", -1).length - 1);
	}

	@Test
	public void hintPulsesAfterSixSecondsWithoutAMoveAndHintButtonShowsTheGoalAgain() {
		// No settling frames here: the hint wait runs from the game's first frame.
		Phone phone = Player.game(false);
		Player.checkerboard(phone);
		Player.type(phone, 3, 4, 0);
		phone.tap(240, 752);
		// After a tap on the Hint button, _Tooltips holds one entry.
		assertEquals(1, Fields.<List<?>>get(Player.scene(phone), "_Tooltips").size());
		// The goal text is gone after 216 frames and comes back on the next tap.
		assertFalse(phone.frames(216).screen().contains("Collect"));
		assertTrue(phone.tap(240, 752).screen().endsWith("Collect 50000 crystals by 180 seconds!"));
		Cookie pair = Player.grid(phone)[4][4];
		assertNull(Fields.get(Player.scene(phone), "_HintCookie"));
		// 4 + 216 + 4 + 136 = 360 frames, six seconds without a collect, before _HintCookie is set
		// to (4,4), the partner of (3,4), which grows past scale 1.
		phone.frames(136);
		assertSame(pair, Fields.get(Player.scene(phone), "_HintCookie"));
		assertTrue(Fields.<Float>get(pair, "_Scale") > 1.0f);
		Player.tapCell(phone, 3, 4);
		// A collect clears the hint flag.
		assertFalse(Fields.<Boolean>get(pair, "_IsHint"));
	}

	@Test
	public void homeGoesThroughLoadingToTheMenu() {
		// 40,60 is the game's Home button.
		Phone phone = Player.game(false).tap(40, 60);
		assertEquals("Loading.", phone.screen());
		// 297 frames of loading, as on the way into the game.
		assertEquals("Start | Records", phone.frames(297).screen());
	}
}
