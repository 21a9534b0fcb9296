/*
 * Covers the screen with one texture at 30% opacity, sized to 120% of the screen and offset by
 * -10% so it overhangs each edge by 10%.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Textures;

public class Onlay extends GameObject {
    public Onlay() {
        SetTexture(Textures.TexOnlay);
        SetPosition(-Gdx.graphics.getWidth()*0.1f, -Gdx.graphics.getHeight()*0.1f);
        SetSize(Gdx.graphics.getWidth()*1.2f, Gdx.graphics.getHeight()*1.2f);
    }
    public void Draw(SpriteBatch spr) {
        spr.setColor(1, 1, 1, 0.3f);
        spr.draw(_tex, _x, _y, _w, _h);
        spr.setColor(1, 1, 1, 1);
    }
}
