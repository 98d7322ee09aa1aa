/*
 * Shows a map of stations with two dropdowns for filtering them by fuel and by service. Fuel and
 * service lists are requested when the view is created, but station pins only in onMapReady, so
 * markers always have a map to go on. Every list update is rebuilt with a placeholder title item
 * at the top. Picking a dropdown item adds markers for the pins whose fuel or service ids contain
 * the item's id, and tags each marker with that id. Removing an item deletes the markers carrying
 * its id. The MapView gets each fragment lifecycle call forwarded to it.
 */
package com.pritabex.srl.ui.station

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pritabex.srl.R
import com.pritabex.srl.databinding.FragmentStationBinding
import com.pritabex.srl.model.map.FuelsItem
import com.pritabex.srl.model.map.ItemsItem
import com.pritabex.srl.model.map.Title
import com.pritabex.srl.ui.adapter.AdapterSpinner
import com.pritabex.srl.untils.LocaleHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Locale

class StationFragment : Fragment(), OnMapReadyCallback {

    /**
     * Created lazily and scoped to this fragment, so the same ViewModel instance is reused while
     * the fragment lives.
     */
    private val mViewModel by lazy { ViewModelProvider(this)[ServicesViewModel::class.java] }

    private var _binding: FragmentStationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private var adapterFuels: AdapterSpinner? = null
    private var adapterServices: AdapterSpinner? = null
    private var googleMapInit: GoogleMap? = null
    /**
     * Each marker currently on the map, tagged with an ItemsItem copy whose idMarker is the id of
     * the filter item that added it.
     */
    private val markers = ArrayList<Marker>()

    private val listSpinerFuels = ArrayList<FuelsItem>()
    private val listServices = ArrayList<FuelsItem>()
    /**
     * Every pin from the last station response; both filters search this list.
     */
    private var allDataPin: List<ItemsItem> = ArrayList()

    private val Chisinau = LatLng(47.0255351, 28.8312238)
    private val ZOOM_LEVEL = 10f
    private var language = "ru"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored language replaces the "ru" default; a null result becomes an empty string.
        language = getSharePreference() ?: ""
        // Seeds both lists with their placeholder before the adapters are built in onCreateView.
        initData(1)
        initData(2)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStationBinding.inflate(inflater, container, false)
        binding.mapView.onCreate(savedInstanceState)
        initMap()
        initSpinner()
        observable()
        mViewModel.getFuelsRequest()
        mViewModel.getServicesRequest()
        return binding.root
    }

    private fun initData(type: Int) {
        // Type 1 means fuels; any other value gets the services title.
        val title = if (type == 1) R.string.title_fuels else R.string.title_Services
        val titleSpiner = getString(title)
        // The placeholder uses id -1 and passes the same text for all three Title arguments.
        val fuelTitle = FuelsItem(-1, Title(titleSpiner, titleSpiner, titleSpiner))
        // The placeholder is added only to an empty list, so repeated calls never duplicate it.
        // Observers clear the list first, which keeps it at index 0.
        if (type == 1 &&listSpinerFuels.isEmpty()) {
            listSpinerFuels.add(fuelTitle)
        }
        if (type == 2 && listServices.isEmpty()) {
            listServices.add(fuelTitle)
        }
    }

    private fun initMap() {
        binding.mapView.onResume()
        try {
            MapsInitializer.initialize(requireActivity().applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The map arrives later through onMapReady.
        binding.mapView.getMapAsync(this)
    }

    private fun observable() {
        // Each emission clears the list, adds the placeholder, then adds the response items. The
        // adapter holds this same list, so notifyDataSetChanged is enough to refresh it.
        mViewModel.fuels.observe(viewLifecycleOwner, { fuels ->
            listSpinerFuels.clear()
            initData(1)
            fuels?.fuels?.let { listSpinerFuels.addAll(it) }
            adapterFuels?.notifyDataSetChanged()
        })

        mViewModel.services.observe(viewLifecycleOwner, { fuels ->
            listServices.clear()
            initData(2)
            fuels?.services?.let { listServices.addAll(it) }
            adapterServices?.notifyDataSetChanged()
        })

        mViewModel.station.observe(viewLifecycleOwner, { pin ->
            pin?.items?.let {
                // A new response replaces the searchable pins and places a marker for every pin,
                // without removing markers already tracked.
                allDataPin = it
                addAllPin()
            }
        })

        // initSpinner runs before observable in onCreateView, so both adapters are non-null here.
        adapterFuels?.setItemClickListener(object : AdapterSpinner.ItemClickListener {
            override fun onItemClick(txt: FuelsItem) {
                searchAndAdd(txt, 1)
            }

            override fun onItemRemove(txt: FuelsItem) {
                removeMarker(txt)
            }
        })

        adapterServices?.setItemClickListener(object : AdapterSpinner.ItemClickListener {
            override fun onItemClick(txt: FuelsItem) {
                searchAndAdd(txt, 2)
            }

            override fun onItemRemove(txt: FuelsItem) {
                removeMarker(txt)
            }
        })
    }

    private fun addAllPin() {
        // Base markers are tagged with id -1.
        allDataPin.forEach { pin ->
            placeMarkerOnMap(pin, FuelsItem(-1, null, false), false)
        }
    }

    private fun removeMarker(txt: FuelsItem) {
        // Matching markers are collected first, then removed from the map and from the list.
        val allMarkers = ArrayList<Marker>()
        markers.forEach { marker ->
            val pinTag = marker.tag as? ItemsItem
            // For example, removing fuel item 3 deletes every marker added by choosing item 3, and
            // leaves markers from other items untouched.
            if (pinTag?.idMarker == txt.id) {
                allMarkers.add(marker)
            }
        }
        allMarkers.forEach { it.remove() }
        markers.removeAll(allMarkers)
    }

    private fun searchAndAdd(txt: FuelsItem, type: Int) {
        // For example, fuel item 3 matches a pin whose fuels list is [1, 3] but not one whose list
        // is [2].
        val listPinByFuels = if (type == 1) allDataPin.filter { it.fuels.contains(txt.id) }
        else allDataPin.filter { it.services.contains(txt.id) }

        listPinByFuels.forEach { pin ->
            placeMarkerOnMap(pin, txt, false)
        }
        // The camera fits every tracked marker, not only the ones just added.
        zoomToMarkers()
    }

    private fun zoomToMarkers() {
        // Bounds cannot be built without at least one point
        if (markers.isEmpty()) return
        val builder = LatLngBounds.Builder()
        for (marker in markers) {
            builder.include(marker.position)
        }
        val bounds = builder.build()
        // The bounds are padded by 50 pixels on each side.
        googleMapInit?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
    }

    private fun placeMarkerOnMap(pin: ItemsItem, fuels: FuelsItem, withZoom: Boolean){
        val location = LatLng(pin.lat, pin.lng)
        val markerOptions =
            MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin))
                .title(pin.cities?.en?.address)
        // Without a map, addMarker is never called and nothing is tracked.
        val marker = googleMapInit?.addMarker(markerOptions)
        if (marker != null) {
            // Each marker gets its own copy of the pin, so another filter's id does not overwrite it.
            marker.tag = pin.copy(idMarker = fuels.id)
            markers.add(marker)
        }
        // Every caller here passes false, so the camera is moved only by zoomToMarkers.
        if(withZoom){
            googleMapInit?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, ZOOM_LEVEL))
        }
    }

    private fun initSpinner() {
        // The adapters wrap the same list instances that the observers change.
        adapterFuels = AdapterSpinner(requireContext(), 0, listSpinerFuels, language)
        adapterServices = AdapterSpinner(requireContext(), 0, listServices, language)
        binding.spinnerFuels.adapter = adapterFuels
        binding.spinnerServices.adapter = adapterServices
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMapInit = googleMap
        // The map starts centred on Chisinau at zoom 10.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Chisinau, ZOOM_LEVEL))
        enableMyLocation()
        // Pins are requested only now, so placeMarkerOnMap has a map to add markers to.
        mViewModel.getStationRequest()
        // Clicking an info window shows that window again.
        googleMap.setOnInfoWindowClickListener { it.showInfoWindow() }
    }

    private fun enableMyLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Asked through the fragment, so the result comes to its onRequestPermissionsResult,
            // which checks request code 0.
            requestPermissions(arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    0)
        } else {
            // Reached only once fine location permission has been granted.
            googleMapInit?.isMyLocationEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()
        // MapView has no lifecycle of its own, so each event must be passed to it.
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is destroyed while the binding still exists, and only then is the binding
        // dropped.
        binding.mapView.onDestroy()
        _binding = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    private fun getSharePreference(): String? {
        return LocaleHelper.getPreferences(requireContext())
            .getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            // Only the first result, fine location, is checked; enableMyLocation then checks the
            // permission again before enabling the location layer.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                enableMyLocation()
            }
        }
    }
}
