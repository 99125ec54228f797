/*
 * Runs the registration form screen: it fills an age spinner and a region spinner, keeps gender
 * and region choices in fields, and gets a device location before sending the form. Three view
 * models are created lazily, each scoped to this fragment through the provider lambdas. The
 * location model loads cities and stores coordinates, the register model sends the form, and the
 * startup model's result is observed. A last known fix, one fresh fix, or a report that location
 * is unavailable each end in submitRegistration, which does nothing while a registration is
 * already loading.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

import java.util.List;

import app.binding.SpinnerFormBinding;
import app.choices.ChoiceLabels;
import app.model.Result;
import app.viewmodel.LocationViewModel;
import app.viewmodel.RegisterViewModel;
import app.viewmodel.StartupViewModel;

public final class RegisterFragment extends Fragment {

   public static final Companion Companion = new Companion();
   /**
    * Prefix of the tag built in onLocationResult.
    */
   public static final String TAG = RegisterFragment.class.getSimpleName();
   /**
    * Assigned only in requestLocation, so it stays null until then; this is why onStop checks it.
    */
   public FusedLocationProviderClient fusedLocationClient;
   /**
    * Assigned in onCreateView; submitRegistration and onGenderClick throw while it is still null.
    */
   public SpinnerFormBinding binding;
   /**
    * Created on the first getValue, in this fragment's own ViewModelStore.
    */
   public final ViewModelLazy registerViewModel;
   public final ViewModelLazy startupViewModel;
   public final ViewModelLazy locationViewModel;
   /**
    * Starts as an empty string and is passed to register as the address.
    */
   public String address;
   /**
    * Set to 0 for male and 1 for female by onGenderClick; it stays -1 until a button is pressed.
    */
   public int gender;
   /**
    * Position in thirdSpinner, also passed to loadCities, so its meaning follows the order of
    * ChoiceLabels.prefectureLabels.
    */
   public int countryIndex;
   /**
    * Holds the Java default of 0 until assigned; it is passed to register as the age.
    */
   public int age;

   /**
    * Handles a fresh fix when no last location is known, and removes itself after the first
    * result.
    */
   public final LocationCallback locationCallback;
   public final androidx.activity.result.ActivityResultLauncher permissionLauncher;

   public RegisterFragment() {
      final RegisterFragment registerFragment = this;

      // The owner function returns this fragment itself, so the register view model is kept in the
      // fragment's ViewModelStore.
      final ActivityOwnerProvider ownerProvider =
          new ActivityOwnerProvider(registerFragment);

      // "отложенная" версия
      final kotlin.Lazy ownerLazy =
          kotlin.LazyKt.lazy(new ActivityStoreProvider(ownerProvider));

      // The store, extras and factory lambdas all read the same ownerLazy, so they agree on one
      // owner. Nothing is created until registerViewModel.getValue() is called.
      this.registerViewModel =
          (ViewModelLazy) delegates.FragmentViewModelLazy.createViewModelLazy(
              registerFragment,
              kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RegisterViewModel.class),
              new ActivityStoreGetter(ownerLazy),
              new ActivityExtrasProvider(ownerLazy),
              new ActivityFactoryProvider(registerFragment, ownerLazy)
          );
      // The startup view model gets its own separate chain, which again resolves to this fragment.
      final FormOwnerProvider formOwnerProvider = new FormOwnerProvider(registerFragment);

      final kotlin.Lazy formLazy = kotlin.LazyKt.lazy(new FormStoreProvider(formOwnerProvider));

       startupViewModel=
        (ViewModelLazy) delegates.FragmentViewModelLazy.createViewModelLazy(
                registerFragment,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StartupViewModel.class),
                new FormStoreGetter(formLazy),
                new FormExtrasProvider(formLazy),
                new OwnerFactoryProvider(registerFragment,formLazy));
 // The location view model gets a third chain, which also resolves to this fragment.
 OwnerProvider ownerRegisterProvider = new OwnerProvider(registerFragment);

      final kotlin.Lazy ownerLocationLazy =
          kotlin.LazyKt.lazy(new OwnerStoreProvider(ownerRegisterProvider));

      locationViewModel = (ViewModelLazy)
          delegates.FragmentViewModelLazy.createViewModelLazy(
                            this,
                              kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LocationViewModel.class),
                              new ViewModelStoreProvider(ownerLocationLazy),
                              new DefaultExtrasProvider(ownerLocationLazy),
                              new DefaultFactoryProvider(this, ownerLocationLazy));

        // -1 means no gender button has been pressed yet.
        gender = -1;

      address="";
        locationCallback = new LocationCallback() {
         @Override
         public final void onLocationResult(LocationResult result) {
             Intrinsics.checkNotNullParameter(result, "result");
             Location location = result.getLastLocation();
             // With no last location, String.valueOf of the null Double gives the text "null"; a
             // latitude of 35.5 gives "35.5".
             String latitude = String.valueOf(location != null ? Double.valueOf(location.getLatitude()) : null);
             Location location1 = result.getLastLocation();
             String longitude = String.valueOf(location1 != null ? Double.valueOf(location1.getLongitude()) : null);
             StringBuilder builder = new StringBuilder();
             String tag = builder.append(TAG).append(" onLocationResult").toString();

             String msg = latitude + "/" + longitude;
             Intrinsics.checkNotNullParameter(tag, "tag");
             Intrinsics.checkNotNullParameter(msg, "message");

             // The coordinates are saved before the callback unsubscribes and the form is sent.
             getLocationViewModel().saveLocation(latitude, longitude);
             // Unsubscribing keeps later fixes from sending the form again.
             fusedLocationClient.removeLocationUpdates(this);

             submitRegistration();
         }

         @Override
         public final void onLocationAvailability(LocationAvailability locationAvailability) {
             Intrinsics.checkNotNullParameter(locationAvailability, "locationAvailability");
             boolean isLocationAvailable = locationAvailability.isLocationAvailable();
             // When location is reported unavailable, the form is sent without waiting for a fix.
             // Repeated reports are absorbed by the Loading check in submitRegistration.
             if (!isLocationAvailable) {
                 submitRegistration();
             }
         }
      };



    // Registered during construction, because registerForActivityResult must be called before the
    // fragment reaches the created state.
    this.permissionLauncher= (androidx.activity.result.ActivityResultLauncher)registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
              new LocationPermissionCallback(this));

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without attaching to the container, because the fragment manager attaches the
      // returned root view.
      binding = (SpinnerFormBinding) androidx.databinding.DataBindingUtil.inflate(inflater, net.mivalix.R.layout.fragment_register, container, false);
      // The binding receives this fragment as its variable.
      binding.setViewModel(this);


       Context context = requireContext();
       // Ages 18 to 99 inclusive give 82 entries, and position i shows age 18 + i.
       List numbers = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(18, 99));
       ArrayAdapter adapter=new ArrayAdapter(context,
               android.R.layout.simple_spinner_item,numbers);
              adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      binding.spnFirst.setAdapter(adapter);
      // Position 22 preselects age 40 (18 + 22).
      binding.spnFirst.setSelection(22);

       ChoiceLabels.Placeholder placeholder= ChoiceLabels.placeholder;
              // Copied into a list because ArrayAdapter needs an indexable List rather than a
              // Collection view.
              List countryList= new java.util.ArrayList(ChoiceLabels.prefectureLabels.values());

              ArrayAdapter adapter2 =new ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,countryList);
       adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

      binding.spnThird.setAdapter(adapter2);


       // Fires for every selection, including the one the spinner reports after its adapter is
       // set.
       binding.spnThird.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> adapterView,
                                   android.view.View view,
                                   int countryPosition,
                                   long id) {
            // Recorded for every position, including those that hide the city controls.
            countryIndex = countryPosition;


            // для позиций 0 и 48 выбор города скрывается
            if ((countryPosition == 0) || (countryPosition == 48)){
             binding.spnSecond.setVisibility(View.INVISIBLE);
             binding.btnDelete.setVisibility(View.INVISIBLE);
         } else {

             // Requests the cities for this position; the result arrives through the citiesState
             // observer registered in onViewCreated.
             LocationViewModel model = getLocationViewModel();

             model.getCities(countryIndex);



         }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
         }
       });


      View view = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(view, "binding.root");
      return view;
   }


    @Override
    public final void onStop() {
        super.onStop();
        // The client exists only after requestLocation has run. Removing the callback here stops a
        // pending fresh-fix request once the fragment stops.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(this.locationCallback);}

    }
   /**
    * Observers for cities, registration state and the startup result, all bound to getViewLifecycleOwner().
    */
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Observers bound to the view lifecycle are removed when the view is destroyed, so none run
      // against a discarded binding.
      getLocationViewModel().citiesState.observe(getViewLifecycleOwner(), new StartupStateObserver(this, 0));
      // This first getValue creates the register view model if it does not exist yet.
      RegisterViewModel registerModel = (RegisterViewModel) this.registerViewModel.getValue();
      registerModel.registerState.observe(this.getViewLifecycleOwner(), new ObserverDispatcher(this, 17));
      ((StartupViewModel) this.startupViewModel.getValue()).resultLiveData.observe(this.getViewLifecycleOwner(), new StartupStateObserver(this, 1));
   }





    /** The start-up view model that logs the new user in. */
    public final StartupViewModel getViewModel() {
        // Creates the startup view model on first call and returns the same instance afterwards.
        return (StartupViewModel) startupViewModel.getValue();
    }

    public final LocationViewModel getLocationViewModel() {

        // Used by the listeners and location callbacks, so whichever calls it first creates the
        // location model.
        return (LocationViewModel)this.locationViewModel.getValue();
    }

    /**
     * Starts the location-then-submit flow. If neither fine nor coarse location permission is
     * granted, it does nothing.
     */
    public final void requestLocation() {
        // 0 is PackageManager.PERMISSION_GRANTED, and either permission is enough.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0 || androidx.core.content.ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            androidx.fragment.app.FragmentActivity activity = this.requireActivity();
            // Kept in a field so that onStop and locationCallback can remove updates.
            this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
            com.google.android.gms.tasks.Task<Location> taskImpl = this.fusedLocationClient.getLastLocation();
            // A known location is saved and the form sent; with none, one fresh fix is asked for.
            taskImpl.addOnSuccessListener(location -> {
                if (location != null) {
                    getLocationViewModel().saveLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                    submitRegistration();
                } else {
                    // Updates are delivered on the main looper, so locationCallback runs on the UI
                    // thread.
                    fusedLocationClient.requestLocationUpdates(com.google.android.gms.location.LocationRequest.create(), locationCallback, android.os.Looper.getMainLooper());
                }
            });
            // Failures of the last-location lookup go to LocationPermissionCallback.
            taskImpl.addOnFailureListener(new LocationPermissionCallback(this));

        }

    }

    /**
     * The pressed button gets its "on" drawable and accent colour and the other button its "off"
     * look. Any view id other than the two buttons changes nothing.
     */
    public final void onGenderClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int viewId = view.getId();
        int resId;
        TextView femaleView;
        Context context;
        // Female sets gender to 1, gives messageView the male "off" drawable with white1 text, and
        // gives femaleButton the "on" drawable with red1 text.
        if (viewId == net.mivalix.R.id.buttonFemale) {
            this.gender = 1;
            resId = net.mivalix.R.drawable.button_male_off;
            SpinnerFormBinding maleBackgroundBinding = this.binding;
            if (maleBackgroundBinding != null) {
                maleBackgroundBinding.messageView.setBackgroundResource(resId);
                SpinnerFormBinding maleColorBinding = this.binding;
                if (maleColorBinding != null) {
                    resId = androidx.core.content.ContextCompat.getColor(this.requireContext(), net.mivalix.R.color.white1);
                    maleColorBinding.messageView.setTextColor(resId);
                    SpinnerFormBinding femaleBackgroundBinding = this.binding;
                    if (femaleBackgroundBinding != null) {
                        femaleBackgroundBinding.femaleButton.setBackgroundResource(net.mivalix.R.drawable.button_female_on);
                        SpinnerFormBinding femaleColorBinding = this.binding;
                        if (femaleColorBinding != null) {
                            femaleView = femaleColorBinding.femaleButton;
                            context = this.requireContext();
                            resId = net.mivalix.R.color.red1;
                            resId = androidx.core.content.ContextCompat.getColor(context, resId);
                            femaleView.setTextColor(resId);
                            return;
                        }
                    }
                }
            }

            // Reached only when binding is null, meaning before onCreateView has run.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (viewId == net.mivalix.R.id.buttonMale) {
            // Male sets gender to 0, gives messageView the "on" drawable with blue1 text, and
            // gives femaleButton the "off" drawable with white1 text.
            this.gender = 0;
            resId = net.mivalix.R.drawable.button_male_on;
            SpinnerFormBinding maleBackgroundBinding = this.binding;
            if (maleBackgroundBinding != null) {
                maleBackgroundBinding.messageView.setBackgroundResource(resId);
                SpinnerFormBinding maleColorBinding = this.binding;
                if (maleColorBinding != null) {
                    resId = androidx.core.content.ContextCompat.getColor(this.requireContext(), net.mivalix.R.color.blue1);
                    maleColorBinding.messageView.setTextColor(resId);
                    SpinnerFormBinding femaleBackgroundBinding = this.binding;
                    if (femaleBackgroundBinding != null) {
                        femaleBackgroundBinding.femaleButton.setBackgroundResource(net.mivalix.R.drawable.button_female_off);
                        SpinnerFormBinding femaleColorBinding = this.binding;
                        if (femaleColorBinding != null) {
                            femaleView = femaleColorBinding.femaleButton;
                            context = this.requireContext();
                            resId = net.mivalix.R.color.white1;
                            resId = androidx.core.content.ContextCompat.getColor(context, resId);
                            femaleView.setTextColor(resId);
                            return;
                        }
                    }
                }
            }

            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Sends the nickname from the input field together with the stored gender, age and address. A
     * call made while the state is already Loading is ignored, so several location callbacks
     * register only once.
     */
    public final void submitRegistration() {
        RegisterViewModel viewModel = (RegisterViewModel) this.registerViewModel.getValue();
        SpinnerFormBinding currentBinding = this.binding;
        if (currentBinding!=null){

            String nickname = currentBinding.input.getText().toString();
            int selectedGender = this.gender;
            String selectedAddress = this.address;
            int selectedAge = this.age;
            Intrinsics.checkNotNullParameter(nickname, "nickname");
            Intrinsics.checkNotNullParameter(selectedAddress, "address");
            Object state = viewModel.registerState.getValue();
            Result.Loading loading = Result.Loading.instance;
            // Loading is set before register runs. For example, two "unavailable" reports in a
            // row: the first sets Loading and registers, and the second falls through here doing
            // nothing.
            if (!Intrinsics.areEqual(state, loading)) {
                viewModel.registerState.setValue(loading);

                viewModel.register(selectedGender, nickname, selectedAge, selectedAddress);
                return;
            }
        }
        else
        {Intrinsics.throwUninitializedPropertyAccessException("binding");

         throw null;


        }
    }


    public static final class Companion {
    }


}
