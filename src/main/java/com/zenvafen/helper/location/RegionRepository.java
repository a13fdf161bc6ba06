/*
 * Gives the device's country code as a Single. It first tries the fused client's last known
 * location and asks the Geocoder for that point's country. It falls back to the default locale's
 * country when there is no location, no address, no country code, the location task fails, or
 * anything inside the Single throws.
 */
package com.zenvafen.helper.location;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.List;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The user's region: the country of the device's last known location, or, when there is no
 * location (no permission, none known, no geocoder answer), the country of the device's locale.
 */
public class RegionRepository {

    private final Geocoder geocoder;
    private final FusedLocationProviderClient fusedLocationProviderClient;

    public RegionRepository(Geocoder geocoder, FusedLocationProviderClient fusedLocationProviderClient) {
        this.geocoder = geocoder;
        this.fusedLocationProviderClient = fusedLocationProviderClient;
    }

    /** ISO 3166 country code, e.g. "ES". */
    @SuppressLint("MissingPermission")
    public Single<String> getCountryCode() {
        // Single.create makes each subscription ask for the location again.
        return Single.<String>create(emitter ->
                fusedLocationProviderClient.getLastLocation()
                        .addOnSuccessListener(runnable -> Schedulers.io().scheduleDirect(runnable),
                                location -> emitter.onSuccess(countryOf(location)))
                        .addOnFailureListener(e -> {
                            Timber.w(e, "No location");
                            // A failed location lookup still emits success, with the locale's
                            // country.
                            emitter.onSuccess(Locale.getDefault().getCountry());
                        }))
                .onErrorReturn(e -> Locale.getDefault().getCountry());
    }

    private String countryOf(Location location) {
        if (location != null) {
            try {
                // Asks for at most one address.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // An empty result or an address without a country code falls through to the
                // locale.
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getCountryCode() != null) {
                    return addresses.get(0).getCountryCode();
                }
            } catch (Exception e) {
                Timber.w(e, "No address for the location");
            }
        }
        // Locale.getCountry gives an empty string when the default locale has no country.
        return Locale.getDefault().getCountry();
    }
}
