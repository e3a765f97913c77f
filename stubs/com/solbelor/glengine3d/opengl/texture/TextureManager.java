// Stand-in for the GLEngine3D engine: the texture loader. A texture's PNG is decoded for its size only (nothing
// is uploaded); a sprite table is an asset JSON object {"key":[x,y,w,h], ...} of regions of its atlas.
package com.solbelor.glengine3d.opengl.texture;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

import javax.microedition.khronos.opengles.GL10;

public class TextureManager {
	private static final TextureManager instance = new TextureManager();

	public static TextureManager getInstance() {
		return instance;
	}

	public Texture createTexture(Resources res, int resId, Texture.Options options) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		bounds.inPreferredConfig = options.bitmapConfig;
		BitmapFactory.decodeResource(res, resId, bounds);
		return new Texture(resId, bounds.outWidth, bounds.outHeight);
	}

	public Texture createTexture(Resources res, int resId) {
		return createTexture(res, resId, new Texture.Options());
	}

	public Texture loadTexture(Resources res, int resId) {
		return createTexture(res, resId);
	}

	/**
	 * The GL10 argument and the other options fields are ignored, and only the image's size is
	 * read, so no texture reaches GL.
	 */
	public Texture loadTexture(GL10 gl, Resources res, int resId, Texture.Options options) {
		return createTexture(res, resId, options);
	}

	/** Nothing was uploaded, so there is nothing to free. */
	public void releaseTexture(Texture texture) {
	}

	public HashMap<String, Sprite> loadSprites(Context context, String json, Texture texture) {
		HashMap<String, Sprite> sprites = new HashMap<String, Sprite>();
		try {
			InputStream in = context.getAssets().open(json);
			JSONObject table = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			Iterator<String> keys = table.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				JSONArray r = table.getJSONArray(key);
				sprites.put(key, new Sprite(texture, r.getInt(0), r.getInt(1), r.getInt(2), r.getInt(3)));
			}
		} catch (IOException e) {
			throw new RuntimeException(json, e);
		} catch (JSONException e) {
			throw new RuntimeException(json, e);
		}
		return sprites;
	}

	public HashMap<String, Sprite> loadSprites(Context context, String[] jsons, Texture[] textures) {
		HashMap<String, Sprite> sprites = new HashMap<String, Sprite>();
		for (int i = 0; i < jsons.length; i++) {
			sprites.putAll(loadSprites(context, jsons[i], textures[i]));
		}
		return sprites;
	}
}
