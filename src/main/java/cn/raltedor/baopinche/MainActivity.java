/*
 * Shows a 2D AMap with the device's network location and keeps the map centre and its
 * reverse-geocoded address for booking a ride. After onCreate wires the map, AMap location updates
 * centre the camera. Each finished camera move goes through CameraChangeListener to
 * reverseGeocode, and GeocodeSearchListener then fills addressView and currentAddress.
 * ButtonClickListener reads currentLatLng and currentAddress when a booking button is pressed.
 * Lifecycle callbacks are forwarded to the MapView and JPush, and the location manager is torn
 * down on deactivate or destroy.
 */
package cn.raltedor.baopinche;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.raltedor.baopinche.application.Cookies;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

public class MainActivity extends Activity implements AMapLocationListener, LocationSource {

	/**
	 * Package-private so GeocodeSearchListener can show the reverse-geocoded address here; that
	 * listener makes it visible on each successful result.
	 */
	TextView addressView;
	/**
	 * Null until initMap runs. GeocodeSearchListener also animates it directly.
	 */
	AMap map;
	private String currentAddress;
	private MapView mapView;
	private UiSettings uiSettings;
	private LocationSource.OnLocationChangedListener locationChangedListener;
	private LocationManagerProxy locationManager;
	private GeocodeSearch geocodeSearch;

	/**
	 * Set only by CameraChangeListener when a camera move finishes, so it is null until the first
	 * move completes.
	 */
	private LatLng currentLatLng;

	// listeners
	private View.OnClickListener clickListener = new ButtonClickListener(this);
	/**
	 * Each listener is created at construction time and only keeps this activity; views and the
	 * map are looked up later, when their callbacks fire.
	 */
	private AMap.OnCameraChangeListener cameraChangeListener = new CameraChangeListener(this);
	private AMap.OnInfoWindowClickListener infoWindowClickListener = new InfoWindowClickListener(this);
	private GeocodeSearch.OnGeocodeSearchListener geocodeSearchListener = new GeocodeSearchListener(this);
	private TagAliasCallback tagAliasCallback = new TagAliasListener(this);

	/**
	 * Initialize amap if it is null
	 */
	private void initMap() {
		// Guarding on map keeps the map setup and the first location request from running more
		// than once.
		if (map == null) {
			map = mapView.getMap();
			setupMap();
			startLocation();
		}
	}

	/**
	 * Update the camera view
	 */
	private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
		Log.d("main_ChangeCamera", "changeCamera");
		if (map != null) {
			// Animates over 1000 ms; while map is still null the call does nothing.
			map.animateCamera(update, 1000, callback);
		}
	}

	void setCurrentLatLng(LatLng latLng){
		this.currentLatLng = latLng;
	}

	void setCurrentAddress(String address){
		this.currentAddress = address;
	}

	/**
	 * Setup maps
	 */
	private void setupMap() {
		// setup map
		map.setMapType(AMap.MAP_TYPE_NORMAL);
		uiSettings = map.getUiSettings();
		map.setMyLocationEnabled(true);
		map.setLocationSource(this);
		uiSettings.setZoomControlsEnabled(false);
		map.setOnCameraChangeListener(cameraChangeListener);
		map.setOnInfoWindowClickListener(infoWindowClickListener);

		// setup geo-code search
		geocodeSearch = new GeocodeSearch(this);
		// geocodeSearch exists only after setupMap, so reverseGeocode must not run before initMap.
		geocodeSearch.setOnGeocodeSearchListener(geocodeSearchListener);
	}

	/**
	 * Do reverse geo-coding
	 */
	final void reverseGeocode(LatLng latLng) {
		LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
		// Asks for the address within a 200 radius of the point in AMap coordinates; the answer
		// arrives at geocodeSearchListener.
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
		geocodeSearch.getFromLocationAsyn(query);
	}

	/**
	 * Start to get location
	 */
	final void startLocation() {
		// Reassigns locationManager on every call, including from the locate button, and requests
		// updates back into onLocationChanged.
		locationManager = LocationManagerProxy.getInstance(this);
		locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, -1, 30, this);
	}

	final LatLng getCurrentLatLng(){
		return currentLatLng;
	}

	final String getCurrentAddress(){
		return currentAddress;
	}

	@Override
	public void activate (OnLocationChangedListener listener) {
		Log.d("activate","激活定位");
		locationChangedListener = listener;
		// setLocationSource(this) makes the map call activate; the null check skips a second
		// request if startLocation has already created the manager.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			locationManager.requestLocationData(LocationProviderProxy.AMapNetwork,
					-1, 20, this);

		}
	}

	@Override
	public void deactivate () {
		// Clearing the listener stops onLocationChanged from forwarding fixes to the map's
		// location layer.
		locationChangedListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_main);

		// setup title bar
		TextView center = (TextView) findViewById(R.id.title_center_text);
		center.setVisibility(View.VISIBLE);
		center.setText(getString(R.string.qt));
		TextView personalButton = (TextView) findViewById(R.id.title_back_button);
		personalButton.setOnClickListener(clickListener);
		Drawable drawable = getResources().getDrawable(R.drawable.place);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		personalButton.setCompoundDrawables(drawable, null, null, null);

		// setup address view
		addressView = (TextView) findViewById(R.id.main_address_view);

		// setup amap
		mapView = (MapView) findViewById(R.id.map_view);
		// The MapView must receive onCreate with the saved bundle before initMap calls getMap.
		mapView.onCreate(bundle);

		// setup maps
		initMap();

		// setup location button
		ImageButton locationButton = (ImageButton) findViewById(R.id.request_location);
		locationButton.setOnClickListener(clickListener);

		// setup two call taxi buttons
		Button singleGo = (Button) findViewById(R.id.single_go);
		Button commonGo = (Button) findViewById(R.id.common_go);
		singleGo.setOnClickListener(clickListener);
		commonGo.setOnClickListener(clickListener);
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		Log.d("main_onLocationChange", "位置发生改变");
		// Only fixes with error code 0 are used; other fixes are ignored and the camera does not
		// move.
		if (amapLocation != null&&amapLocation.getAMapException().getErrorCode()==0) {
			if(locationChangedListener!=null){
				// Hands the fix to the map so it can draw the my-location marker.
				locationChangedListener.onLocationChanged(amapLocation);
			}

			// change camera to new location
			double lat = amapLocation.getLatitude();
			double lon = amapLocation.getLongitude();
			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 14);
			Log.d("main_onLocationChange","before_changeCamera");
			// The finished camera move then triggers CameraChangeListener, which updates
			// currentLatLng and the address, so each fix, shown at zoom 14, refreshes both.
			changeCamera(cameraUpdate, null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// setup alias used by JPush
		if (Cookies.getUid() != null && Cookies.getUid().length() > 0) {
			// Re-registers the logged-in uid as the JPush alias on every pause; a null or empty
			// uid skips the call.
			JPushInterface.setAlias(this, Cookies.getUid(), tagAliasCallback);
		}
		JPushInterface.onPause(this);
	}

	@Override
	public void onProviderDisabled (String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		JPushInterface.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
