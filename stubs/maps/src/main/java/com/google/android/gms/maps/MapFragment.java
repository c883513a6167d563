/*
 * Stand-in for Google Maps' MapFragment (com.google.android.gms.maps), a renderer that cannot be
 * had here: a framework Fragment that shows a plain empty view in place of the map, and whose
 * getMap() gives the GoogleMap stand-in that keeps the markers and camera the app sets.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new FrameLayout(inflater.getContext());
	}

	/**
	 * Never null here, while MapFragment.getMap gives null until the map is ready.
	 */
	public final GoogleMap getMap() {
		return map;
	}
}
