/*
 * Opens LocationActivity for the position the index page is targeting and waits for its answer
 * under request code 1001, which comes back to the fragment's onActivityResult.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class IndexLocationClickListener implements View.OnClickListener {
    final IndexFragment fragment;

    IndexLocationClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), LocationActivity.class);
        Bundle extras = new Bundle();
        extras.putDouble("geolati", fragment.targetLat);
        extras.putDouble("geolong", fragment.targetLng);
        intent.putExtras(extras);
        // The same coordinates also go in as a nested bundle under "skip", next to the top-level
        // "geolati" and "geolong" extras.
        intent.putExtra("skip", extras);
        fragment.startActivityForResult(intent, 1001);
    }
}
