// Stand-in for the GLEngine3D engine: the GL surface view; a plain View, as nothing is drawn.
package com.solbelor.glengine3d.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ReplicaView extends View {
	public ReplicaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
