// Stand-in for the GLEngine3D engine: a model asset's data. The asset is UTF-8 text "box <sizeX> <sizeY> <sizeZ>":
// one box, x = width, y = length along the road, z = height.
package com.solbelor.glengine3d.opengl.model;

import com.solbelor.glengine3d.math.Vector3f;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Scanner;

public class ModelData {
	final Vector3f size;

	public ModelData(InputStream in) throws IOException {
		Scanner s = new Scanner(in, "UTF-8").useLocale(Locale.US);
		if (!"box".equals(s.next())) {
			throw new IOException("not a box model");
		}
		size = new Vector3f(s.nextFloat(), s.nextFloat(), s.nextFloat());
	}
}
