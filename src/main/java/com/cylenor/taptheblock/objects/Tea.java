/*
 * Draws one cup icon in a row at 85% of screen height, and fades it one step per DecreaseAlpha
 * call.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Textures;

public class Tea extends GameObject {
    private float _Alpha = 1;
    private static final float ALPHA_DECREASE_SPEED = 0.025f;
    public Tea(int num) {
        SetTexture(Textures.TexCupWin);
        ScaleToWidth(0.075f);
        // num picks the slot: 0 puts x at 2.5% of the width, 1 at 10.5%, and each further slot is
        // 8% to the right.
        SetPosition(Gdx.graphics.getWidth() * (0.025f + 0.08f*num), Gdx.graphics.getHeight()*0.85f);
    }
    public boolean DecreaseAlpha() {
        _Alpha -= ALPHA_DECREASE_SPEED;
        // Returns true once alpha is one step or less, about 39 calls from full opacity.
        return _Alpha <= ALPHA_DECREASE_SPEED;
    }
    public void Draw(SpriteBatch spr) {
        spr.setColor(1, 1, 1, _Alpha);
        super.Draw(spr);
        spr.setColor(1, 1, 1, 1);
    }
}
