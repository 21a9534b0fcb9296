// Stand-in phone's start: plays the script in the system property "play" on MainActivity,
// steps split by ";": "wait N" frames, "tap X Y" in screen pixels (top left 0,0), "hold X Y N" a finger
// down there for N frames; then prints what the preferences "TapTheBlockSave" hold.
package com.cylenor.taptheblock.phone;

import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		Phone phone = new Phone(System.out);
		for (String step : System.getProperty("play", "wait 60").split(";")) {
			String[] words = step.trim().split("\\s+");
			if (words[0].equals("wait") && words.length == 2)
				phone.frames(Integer.parseInt(words[1]));
			else if (words[0].equals("tap") && words.length == 3)
				phone.tap(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			else if (words[0].equals("hold") && words.length == 4)
				phone.hold(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
			else
				throw new IllegalArgumentException("not a step: \"" + step.trim() + "\" (wait N, tap X Y, hold X Y N)");
		}
		System.out.println("preferences TapTheBlockSave: "
				+ new TreeMap<String, Object>(phone.activity.getSharedPreferences("TapTheBlockSave", 0).getAll()));
	}
}
