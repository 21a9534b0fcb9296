/*
 * Base scene with empty Update, Draw and Delete hooks. Subclasses override these hooks and use the
 * Elf stored by SetManager.
 */
package com.cylenor.taptheblock.scenes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Elf;

public class Scene {

	protected Elf _Manager;
	
	public void Update() {}
	public void Draw(SpriteBatch spr) {}	
	public void Delete(){}
	public void SetManager(Elf manager) { _Manager = manager; }
}
