/*
 * Map point picker with three ways to pick a place: searching a name, dragging the map, or jumping
 * to the device's last known location. Each way runs through geocode, which queries the platform
 * Geocoder with a listener on Android 13+ and on a background thread before that. It hands the
 * results to showAddresses on the UI thread. A name search fills the result list, and tapping a
 * result or finishing a coordinate lookup selects a place through setPlace, which stores mAddress
 * and the coordinates. Confirming the contact panel returns region, detail address, postal code,
 * coordinates, name and phone as the activity result. The AMap MapView receives each lifecycle
 * callback.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 地图选点：搜索地点或定位，确认后把地址、地区、坐标和联系人带回添加路线页
 */
public class ChooseAddressActivity extends WCBaseActivity {

    MapView mMapView;
    TextView tv_site;
    LinearLayout ll_layout;
    EditText et_search;
    RecyclerView mRecyclerView;
    LinearLayout ll_layout_affirm;
    LinearLayout ll_layout_site;
    TextView tv_location_address;
    TextView tv_name;
    TextView tv_address;
    EditText et_name;
    EditText et_phone;
    ImageView iv_dian;

    //地址解析用系统的 Geocoder
    Geocoder mGeocoder;
    private ChooseAddressAdapter mAdapter;
    //当前选中的地点和坐标
    private Address mAddress;
    /**
     * mAddress stays null until the first setPlace, and the rl_get_info check keeps the confirm
     * panel closed until then. For a list pick, the coordinates are the result's own. For a
     * reverse lookup, they are the queried point. The camera listener compares against them.
     */
    private double mLatitude, mLongitude;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initView() {
        // Locale.CHINA sets the language of the returned address fields. The name and phone extras
        // prefill the contact fields, as AddRouteActivity's chooseAddress passes them.
        mGeocoder = new Geocoder(this, Locale.CHINA);
        et_name.setText(getIntent().getStringExtra("name"));
        et_phone.setText(getIntent().getStringExtra("phone"));

        setRecycleViewLayoutManager(mRecyclerView);
        mAdapter = new ChooseAddressAdapter();
        mRecyclerView.setAdapter(mAdapter);
        //搜索结果点击：选中该地点，地图移过去
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which each new search replaces.
                Address address = mAdapter.getData().get(position);
                mRecyclerView.setVisibility(View.GONE);
                setPlace(address, address.getLatitude(), address.getLongitude());
                // setPlace stores the coordinates before the camera moves. onCameraChangeFinish
                // then sees its target equal to them and skips a reverse lookup that would replace
                // the chosen result. 16 is the zoom level.
                mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 16));
            }
        });

        //键盘搜索键查询地点
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed. Other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = getETString(et_search);
                    if (TextUtils.isEmpty(name)) {
                        toastShow("请输入搜索内容");
                    } else {
                        // The zero coordinates are ignored because a non-null name selects the
                        // name search.
                        geocode(name, 0, 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView gets its onCreate with the saved state before the map is read and the
        // listener is attached.
        mMapView.onCreate(savedInstanceState);
        //拖动地图后取中心点（iv_dian）的地址
        mMapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng target = cameraPosition.target;
                //地图是因选点而移动的，不再解析
                if (Math.abs(target.latitude - mLatitude) < 1e-5 && Math.abs(target.longitude - mLongitude) < 1e-5) {
                    return;
                }
                // A null name makes geocode look up the address at the camera centre.
                geocode(null, target.latitude, target.longitude);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //定位：系统最近一次的位置
            case R.id.iv_location:
                // Without permission, the tap only asks for it. Once it is granted, a later tap
                // gets the location.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    return;
                }
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // The cached GPS fix is tried first, then the network fix. Both are null when the
                // system has no cached position.
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                if (location == null) {
                    toastShow("暂未获取到位置，请稍后再试");
                    return;
                }
                // The camera moves right away. The address is resolved asynchronously and selected
                // through showAddresses and setPlace.
                mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
                geocode(null, location.getLatitude(), location.getLongitude());
                break;
            //填写联系人并确认
            case R.id.rl_get_info:
                // The confirm panel can open only after a place is set, so tv_confirm always has a
                // non-null mAddress.
                if (mAddress == null) {
                    toastShow("请先选择地址");
                    return;
                }
                ll_layout_site.setVisibility(View.GONE);
                ll_layout_affirm.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_clear:
                et_search.setText("");
                mRecyclerView.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_name:
                et_name.setText("");
                break;
            case R.id.iv_clear_phone:
                et_phone.setText("");
                break;
            case R.id.tv_confirm:
                // The region prefix is stripped from the first address line. With region
                // "ProvCityDist" and line "ProvCityDist Road 1", detail is " Road 1". If the line
                // doesn't start with the region, it is kept whole, and an empty detail falls back
                // to the feature name.
                String region = getRegion(mAddress);
                String line = getStringText(mAddress.getAddressLine(0));
                String detail = line.startsWith(region) ? line.substring(region.length()) : line;
                Intent intent = new Intent();
                intent.putExtra("region", region);
                intent.putExtra("address", TextUtils.isEmpty(detail) ? mAddress.getFeatureName() : detail);
                //区县编码取地址的邮政编码
                intent.putExtra("code", mAddress.getPostalCode());
                // Coordinates go back as strings: 31.23 becomes "31.23". AddRouteActivity stores
                // them as strings too.
                intent.putExtra("longitude", mLongitude + "");
                intent.putExtra("latitude", mLatitude + "");
                intent.putExtra("name", getETString(et_name));
                intent.putExtra("phone", getETString(et_phone));
                // AddRouteActivity reads the extras only when the result is RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 地址解析：name 不为空按名称查地点，否则按坐标查地址。Android 13 起回调返回，之前在子线程中查询
     */
    private void geocode(final String name, final double latitude, final double longitude) {
        // A name search asks for up to 10 matches, and a coordinate lookup asks for 1. A listener
        // error, or an IOException on older versions, passes null to showAddresses, which shows
        // the not-found toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Geocoder.GeocodeListener listener = new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    showAddresses(name, addresses, latitude, longitude);
                }

                @Override
                public void onError(String errorMessage) {
                    showAddresses(name, null, latitude, longitude);
                }
            };
            if (name != null) {
                mGeocoder.getFromLocationName(name, 10, listener);
            } else {
                mGeocoder.getFromLocation(latitude, longitude, 1, listener);
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> addresses = null;
                try {
                    addresses = name != null ? mGeocoder.getFromLocationName(name, 10) : mGeocoder.getFromLocation(latitude, longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                showAddresses(name, addresses, latitude, longitude);
            }
        }).start();
    }

    /**
     * Posts to the UI thread because results can arrive on the background thread or from the
     * Geocoder listener. A null or empty list only shows a toast and leaves the current place as
     * it is.
     */
    private void showAddresses(final String name, final List<Address> addresses, final double latitude, final double longitude) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (addresses == null || addresses.isEmpty()) {
                    toastShow("未找到相关地址");
                    return;
                }
                // A name search shows the list, and a coordinate lookup selects the first result
                // with the queried point, not the result's own coordinates.
                if (name != null) {
                    //搜索结果列表
                    mAdapter.setNewData(addresses);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    setPlace(addresses.get(0), latitude, longitude);
                }
            }
        });
    }

    /**
     * 选中地点：显示地区、地址，确认框里显示名称和地址
     */
    private void setPlace(Address address, double latitude, double longitude) {
        // These three fields are what the camera listener and tv_confirm read.
        mAddress = address;
        mLatitude = latitude;
        mLongitude = longitude;
        tv_site.setText(getRegion(address));
        tv_location_address.setText(address.getAddressLine(0));
        tv_name.setText(address.getFeatureName());
        tv_address.setText(address.getAddressLine(0));
    }

    /**
     * 地区：省、市、区县
     */
    private String getRegion(Address address) {
        // The parts are joined with no separator, province then city then district. tv_confirm
        // relies on this order to strip the region prefix from the address line.
        return getStringText(address.getAdminArea()) + getStringText(address.getLocality()) + getStringText(address.getSubLocality());
    }
}
