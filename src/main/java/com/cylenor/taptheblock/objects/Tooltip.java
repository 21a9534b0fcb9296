/*
 * Shows floating text whose _y changes by _MoveY on each Update. After it has travelled 15% of the
 * screen height from its start, it loses 0.025 alpha per update until IsToDelete reports it can be
 * removed. Long tooltips move at half speed, are wrapped and centred over a faded backdrop, and
 * span 95% of the width. Short tooltips are centred on x.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Fonts;
import com.cylenor.taptheblock.Textures;

public class Tooltip extends GameObject{
    private int _StartY = 0;
    private float _MoveY = 0;
    private float _OffsetFromStartY = 0;
    private boolean _IsLong = false;
    private float _Alpha = 1;
    private String _Text;
    private static final float ALPHA_DECREMENT_SPEED = 0.025f;

    public Tooltip(String text, int x, int y, boolean isLong) {
        _Text = text;
        SetPosition(x, y);
        _MoveY = -Gdx.graphics.getHeight()*0.0018f;
        if(isLong)
            _MoveY = _MoveY/2;
        _OffsetFromStartY = Gdx.graphics.getHeight()*0.15f;
        _IsLong = isLong;
        _StartY = y;
        // Short tooltips take the single-line text width; both kinds take their height from the
        // wrapped bounds.
        SetSize((isLong) ? Gdx.graphics.getWidth()*0.95f : Fonts.GameFont.getBounds(_Text).width,
                Fonts.GameFont.getWrappedBounds(_Text, Gdx.graphics.getWidth() * 0.8f).height);

    }
    public void Update() {
        _y += _MoveY;
        if(_StartY - _y >= _OffsetFromStartY)
            _Alpha -= ALPHA_DECREMENT_SPEED;
    }

    public void Draw(SpriteBatch spr) {
        if(_IsLong) {
            spr.setColor(1,1,1, _Alpha/3);
            // _y is flipped against the screen height, as in the text draws below. The backdrop
            // reaches 10% of the screen height past the text above and below.
            spr.draw(Textures.TexFade, 0, Gdx.graphics.getHeight()-(_y-Gdx.graphics.getHeight()*0.1f + Gdx.graphics.getHeight()*0.2f + _h),
                    Gdx.graphics.getWidth(), _h + Gdx.graphics.getHeight()*0.2f);
            spr.setColor(1, 1, 1, 1);
        }
        Fonts.GameFont.setColor(1, 1, 1, _Alpha);
        if(_IsLong)
            Fonts.GameFont.drawWrapped(spr, _Text, (Gdx.graphics.getWidth() - _w) / 2, Gdx.graphics.getHeight() - _y, _w,
                    BitmapFont.HAlignment.CENTER);
        else
            Fonts.GameFont.draw(spr, _Text, _x-_w/2, Gdx.graphics.getHeight()-_y);
        Fonts.GameFont.setColor(1, 1, 1, 1);
    }

    public boolean IsToDelete() {
        return _Alpha <= ALPHA_DECREMENT_SPEED;
    }

}
