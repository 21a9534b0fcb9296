/*
 * Holds a list of clouds that are updated and drawn in turn. Four start at random x positions.
 * Update removes a cloud once it passes the right screen edge, and each update has a 1% chance to
 * add a cloud while fewer than ten exist.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Sky extends GameObject {

    private static final double CHANCE_TO_GENERATE_CLOUD = 0.01;
    private static final int BASE_NUM_CLOUDS = 4;
    private static final int MAX_NUM_CLOUDS = 10;
	private ArrayList<Cloud> _Clouds;
	public Sky() {
        _Clouds = new ArrayList<Cloud>();
        GenerateClouds();
	}

    private void GenerateClouds() {
        for(int i = 0; i < BASE_NUM_CLOUDS; i++) {
            Cloud cloud = new Cloud();
            // Only x is randomized, so the starting clouds are spread across the screen; y keeps
            // whatever value the Cloud set.
            cloud.SetPosition((float) (Gdx.graphics.getWidth()*Math.random()), cloud.GetY());
            _Clouds.add(cloud);
        }
    }
	public void Update() {
        for(int i = 0; i < _Clouds.size(); i++) {
            _Clouds.get(i).Update();
            if(_Clouds.get(i).GetX() > Gdx.graphics.getWidth())
                _Clouds.remove(i);
        }
        if(Math.random() < CHANCE_TO_GENERATE_CLOUD) {
            if(_Clouds.size() < MAX_NUM_CLOUDS)
                _Clouds.add(new Cloud());
        }
	}
	public void Draw(SpriteBatch spr) {
        for(int i = 0; i < _Clouds.size(); i++)
            _Clouds.get(i).Draw(spr);
	}

}
