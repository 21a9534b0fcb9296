package com.cylenor.taptheblock;

import com.cylenor.taptheblock.objects.Cookie;
import com.cylenor.taptheblock.phone.Phone;
import com.cylenor.taptheblock.scenes.Scene;

import org.robolectric.RuntimeEnvironment;

/** Plays as a player plays on the stand-in phone, and looks into the scene that it shows. */
public final class Player {
	/** The grid on the 480x800 screen: cells of 54 px from x 24, y 157. */
	public static final int CELL = 54, LEFT = 24, TOP = 157;

	/** What an earlier run saved in the preferences. */
	public static void saved(int recordArcade, int recordClassic, boolean rated) {
		// Written through the application so that the next Phone's start reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("TapTheBlockSave", 0).edit().putBoolean("SaveEnabled", true)
				.putInt("RecordArcade", recordArcade).putInt("RecordClassic", recordClassic).putBoolean("PlayerRated", rated)
				.commit();
	}

	/** Starts MainActivity and plays its first frame: the menu. */
	public static Phone menu() {
		return new Phone(null).frames(1);
	}

	/** Start, then Arcade or Classic, then the loading, up to the game's first frame. */
	public static Phone game(boolean classic) {
		// Arcade sits where Start was, at 336, and Classic at 448; 297 frames wait out the
		// loading.
		return menu().tap(240, 336).tap(240, classic ? 448 : 336).frames(297);
	}

	public static Scene scene(Phone phone) {
		// The scene is read from the activity's private listener field, then its _Scene.
		return Fields.get(Fields.get(phone.activity, "listener"), "_Scene");
	}

	public static Cookie[][] grid(Phone phone) {
		return Fields.get(scene(phone), "_Cookies");
	}

	public static int score(Phone phone) {
		return Fields.<Integer>get(scene(phone), "_Score");
	}

	public static void type(Phone phone, int col, int row, int type) {
		// Sets the private _Type directly, without going through the scene.
		Fields.set(grid(phone)[col][row], "_Type", type);
	}

	/** Types the grid so that no two neighbours are of one type: (col + 2 * row) % 4. */
	public static void checkerboard(Phone phone) {
		// Along a row the types differ by 1, down a column by 2: (0,0) is 0, (1,0) is 1, (0,1) is
		// 2, so no neighbours match.
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 9; j++)
				type(phone, i, j, (i + 2 * j) % 4);
	}

	public static Phone tapCell(Phone phone, int col, int row) {
		// The cell's centre: column 3, row 4 is (213, 400).
		return phone.tap(LEFT + CELL * col + CELL / 2, TOP + CELL * row + CELL / 2);
	}

	/** Lets the cookies settle, types them all alike and taps them, then plays on to the next scene. */
	public static Phone collectAll(Phone phone) {
		phone.frames(60);
		Cookie[][] grid = grid(phone);
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 9; j++)
				if (grid[i][j] != null) type(phone, i, j, 0);
		Scene game = scene(phone);
		tapCell(phone, 7, 8);
		// After 300 frames with no new scene this returns without failing; callers assert the
		// scene.
		for (int f = 0; f < 300 && scene(phone) == game; f++)
			phone.frames(1);
		return phone;
	}
}
