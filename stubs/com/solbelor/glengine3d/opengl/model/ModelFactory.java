// Stand-in for the GLEngine3D engine: reads model assets and pairs them with textures.
package com.solbelor.glengine3d.opengl.model;

import android.content.Context;

import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureManager;

import java.io.IOException;
import java.io.InputStream;

public class ModelFactory {
	private static final ModelFactory instance = new ModelFactory();

	public static ModelFactory getInstance() {
		return instance;
	}

	public ModelData loadModelData(Context context, String asset) {
		try {
			InputStream in = context.getAssets().open(asset);
			try {
				return new ModelData(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(asset, e);
		}
	}

	public Model createModel(ModelData data, Texture texture) {
		return new Model(data, texture);
	}

	public Model createModel(Context context, ModelData data, int drawableId) {
		return createModel(data, TextureManager.getInstance().createTexture(context.getResources(), drawableId));
	}

	public Model createModel(Context context, String asset, Texture texture) {
		return createModel(loadModelData(context, asset), texture);
	}

	public Model createModel(Context context, String asset, int drawableId) {
		return createModel(context, loadModelData(context, asset), drawableId);
	}
}
