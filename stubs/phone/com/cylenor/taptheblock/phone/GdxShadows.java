// Stand-in phone: Robolectric shadows for what the host lacks on the game's path (EGL,
// libGDX's natives), and the screen's report of the text that the game draws.
package com.cylenor.taptheblock.phone;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

public class GdxShadows {

	/** The stand-in GPU has no OpenGL ES 2.0, so libGDX takes its GL10 path. */
	@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
	public static class Graphics {
		@Implementation
		protected boolean checkGL20() {
			// Always false, where libGDX asks the device whether GLES 2.0 is there.
			return false;
		}
	}

	/** The natives on the game's path are shadowed below: there is nothing to load. */
	@Implements(value = GdxNativesLoader.class, isInAndroidSdk = false)
	public static class NativesLoader {
		@Implementation
		public static void load() {}
	}

	@Implements(value = BufferUtils.class, isInAndroidSdk = false)
	public static class Buffers {
		@Implementation
		protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
			return ByteBuffer.allocateDirect(numBytes);
		}

		@Implementation
		protected static void freeMemory(ByteBuffer buffer) {}

		/** Like the C code, copies to the buffer's start, not its position. */
		@Implementation
		protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
			ByteBuffer bytes = ((ByteBuffer)dst).duplicate().order(ByteOrder.nativeOrder());
			bytes.clear();
			bytes.asFloatBuffer().put(src, offset, numFloats);
		}
	}

	/** Decodes PNG and JPEG with javax.imageio into RGBA8888 pixels. */
	@Implements(value = Gdx2DPixmap.class, isInAndroidSdk = false)
	public static class Pixmap {
		@Implementation
		protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat)
				throws IOException {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
			if (image == null) return null;
			int w = image.getWidth(), h = image.getHeight();
			ByteBuffer pixels = ByteBuffer.allocateDirect(w * h * 4);
			for (int y = 0; y < h; y++)
				for (int x = 0; x < w; x++) {
					int argb = image.getRGB(x, y);
					pixels.put((byte)(argb >> 16)).put((byte)(argb >> 8)).put((byte)argb).put((byte)(argb >>> 24));
				}
			pixels.flip();
			nativeData[1] = w;
			nativeData[2] = h;
			nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
			return pixels;
		}

		/**
		 * Frees nothing: the direct buffer is left to the garbage collector.
		 */
		@Implementation
		protected static void free(long pixmap) {}

		@Implementation
		protected static String getFailureReason() {
			return "not a PNG or JPEG image";
		}
	}

	/** Reports each text to the phone's screen, then draws it as libGDX does. */
	@Implements(value = BitmapFont.class, isInAndroidSdk = false)
	public static class Font {
		@RealObject
		private BitmapFont _font;

		@Implementation
		public TextBounds draw(SpriteBatch spr, CharSequence str, float x, float y) {
			Phone.Drawn.add(str.toString());
			return reflector(FontReflector.class, _font).draw(spr, str, x, y);
		}

		@Implementation
		public TextBounds drawWrapped(SpriteBatch spr, CharSequence str, float x, float y, float w, HAlignment a) {
			Phone.Drawn.add(str.toString());
			return reflector(FontReflector.class, _font).drawWrapped(spr, str, x, y, w, a);
		}

		@Implementation
		public TextBounds drawMultiLine(SpriteBatch spr, CharSequence str, float x, float y, float w, HAlignment a) {
			Phone.Drawn.add(str.toString());
			return reflector(FontReflector.class, _font).drawMultiLine(spr, str, x, y, w, a);
		}
	}

	@ForType(BitmapFont.class)
	interface FontReflector {
		@Direct
		TextBounds draw(SpriteBatch spr, CharSequence str, float x, float y);

		@Direct
		TextBounds drawWrapped(SpriteBatch spr, CharSequence str, float x, float y, float w, HAlignment a);

		@Direct
		TextBounds drawMultiLine(SpriteBatch spr, CharSequence str, float x, float y, float w, HAlignment a);
	}
}
