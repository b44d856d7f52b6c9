/*
 * Wraps the server's REST API in one enum singleton. The constructor builds an OkHttp client with
 * a header interceptor, a disk cache and debug-only logging, creates the Retrofit CouncilService
 * proxy, then registers the device's Firebase token. Each load method shows the progress
 * indicator, enqueues a service call, and hands the response to a matching inner callback. On a
 * 200 response with a body, that callback stores results in AppState or passes them on, and it
 * reports success or failure to the caller's SimpleCallback or GenericCallback. A callback's
 * loading flag decides whether it hides the indicator, so whoever showed it must pair it with a
 * callback whose flag is true.
 */
package com.bratelor.council2.rest;

import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.util.SparseArray;

import com.bratelor.common.callback.GenericCallback;
import com.bratelor.common.callback.RestCallback;
import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.common.util.AppContext;
import com.bratelor.common.util.ResourceUtils;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.rest.api.ComponentBase;
import com.bratelor.council2.rest.model.Album;
import com.bratelor.council2.rest.model.Announcement;
import com.bratelor.council2.rest.model.AnnouncementDetail;
import com.bratelor.council2.rest.model.ContactGroup;
import com.bratelor.council2.rest.model.Event;
import com.bratelor.council2.rest.model.HomeContent;
import com.bratelor.council2.rest.model.Location;
import com.bratelor.council2.rest.model.ModelCase;
import com.bratelor.council2.rest.model.NavigationCategory;
import com.bratelor.council2.rest.model.Notification;
import com.bratelor.council2.rest.model.PagedResult;
import com.bratelor.council2.rest.model.Place;
import com.bratelor.council2.rest.model.Secret;
import com.bratelor.council2.rest.model.Token;
import com.bratelor.council2.rest.model.UploadUserContent;
import com.bratelor.council2.rest.model.VoteAnswer;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Convenience wrapper around service calls
 */
public enum CouncilApi {

    /**
     * The sole instance; the JVM builds it, and so runs the constructor, once, the first time the
     * enum class is initialised.
     */
    INSTANCE;

    /**
     * Assigned once in the constructor. Every method here, and any outside caller, enqueues on
     * this one proxy, so all share the same headers, cache and logging.
     */
    public CouncilService service;

    /**
     * The order matters: the client must exist before Retrofit is built, and service must be
     * assigned before registerDevice runs, because registerDevice dereferences it.
     */
    CouncilApi() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response headers and bodies, including the api-key and
        // device-id headers, so only a debuggable build logs at all.
        httpLoggingInterceptor.setLevel((AppContext.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // The cache holds 10 × 1024 × 1024 = 10,485,760 bytes of responses in the app's cache
        // directory; OkHttp decides what to store from the HTTP caching headers.
        Cache cache = new Cache(AppContext.getContext().getCacheDir(), 10L * 1024 * 1024);

        // HeaderInterceptor is an application interceptor, so it runs once per call before the
        // cache is checked. The logger is a network interceptor, so it runs only for requests that
        // reach the network, and it sees the headers already added; cache hits are not logged.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(httpLoggingInterceptor)
                .addInterceptor(new HeaderInterceptor())
                .cache(cache)
                .build();

        // Every CouncilService path is resolved against this base. Retrofit rejects a base URL
        // that does not end in '/', which the path passed here satisfies. Gson converts JSON
        // bodies to and from the model classes.
        service = new Retrofit.Builder()
                .baseUrl(ResourceUtils.getBaseUrl("/api/webapi/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CouncilService.class);

        // Send token to server
        String token = FirebaseInstanceId.getInstance().getToken();
        // Nothing checks the token here, so whatever getToken returns is wrapped in a Token as it
        // is. Unlike the load methods, this call shows no indicator.
        registerDevice(token);
    }

    /**
     * Every indicator shown here or through prepare is hidden only by a callback whose loading
     * flag is true, through setLoading.
     */
    public static void showLoading() {
        UIHelper.showProgress();
    }

    /**
     * Called right before a request made outside this class whose callback has loading set to
     * true: shows the indicator that the callback hides, as the methods here do with showLoading.
     * Being static, it also builds INSTANCE, and with it the service, if nothing has yet.
     */
    public static void prepare() {
        showLoading();
    }

    /**
     * Does exactly what prepare does: it shows the indicator and, if needed, initialises INSTANCE.
     */
    public static void initService() {
        prepare();
    }

    /**
     * Same as prepare and initService; the caller must enqueue with a callback whose loading flag
     * is true, or the indicator stays up.
     */
    public static void checkService() {
        prepare();
    }

    /**
     * A false value does nothing rather than showing anything, so callbacks with loading false
     * leave the indicator as they found it.
     */
    public static void setLoading(boolean done) {
        if (done) {
            UIHelper.hideProgress();
        }
    }

    /**
     * Loads the navigation categories from the server and stores them in AppState.
     */
    public void loadNavigationCategories(SimpleCallback callback) {

        // The indicator is shown before the enqueue, so that NavigationCategoriesCallback can hide
        // it when the response arrives.
        showLoading();

        // The request runs asynchronously; AppState changes only later, inside
        // NavigationCategoriesCallback.onResponse.
        service.getNavigationCategories().enqueue(new NavigationCategoriesCallback(callback));
    }

    public void loadPlaceDetail(int placeId, SimpleCallback callback) {

        showLoading();

        // On success, PlaceDetailCallback puts the place into AppState.places under its id,
        // replacing any place already stored with that id.
        service.getPlaceDetail(placeId).enqueue(new PlaceDetailCallback(callback));
    }

    public void submitVote(int componentId, VoteAnswer answer, SimpleCallback callback) {

        showLoading();

        // VoteCallback reports true only for status 200, so a 204 or 201 from the server counts as
        // a failure.
        service.answerVote(componentId, answer).enqueue(new VoteCallback(callback));
    }

    public void registerDevice(String token) {
        // The callback has no listener, so the outcome of the registration is dropped. Calling
        // this again sends another registration with the new token.
        service.registerForNotifications(new Token(token)).enqueue(new RegisterDeviceCallback());
    }

    public void getNotifications(int start, int count, GenericCallback<PagedResult<Notification>> callback) {
        // No indicator is shown, and NoticeResultCallback has loading false, so this paged fetch
        // never touches the indicator; start and count go to the server unchanged.
        service.getNotifications(start, count).enqueue(new NoticeResultCallback(callback));
    }

    /**
     * StatusCallback never touches the indicator; the upload form shows its own dialog.
     */
    public void createImage(UploadUserContent content, SimpleCallback callback) {
        // The result is true only for status 200; a null callback is allowed and simply hears
        // nothing.
        service.createImage(content).enqueue(new StatusCallback(callback));
    }

    /**
     * Adds the accept, api key and device headers to every request.
     */
    final class HeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            // addHeader appends rather than replaces, so a request that already has one of these
            // headers sends both values. The device id is read from the secure settings on every
            // request. The api-key and device-type values are fixed.
            Request request = chain.request().newBuilder().addHeader("Accept", "application/json").addHeader("api-key", "ASDF").addHeader("device-type", "1").addHeader("device-id", Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID)).build();

            // Proceeding with the rebuilt request means the cache, the network interceptors and
            // the server all see these headers.
            return chain.proceed(request);
        }
    }

    /**
     * Handles the device registration response; no result listener is attached.
     */
    final class RegisterDeviceCallback extends RestCallback<Void> {
        /**
         * Always null, so onResponse never reports anything.
         */
        private final SimpleCallback callback;

        RegisterDeviceCallback() {
            // The cast picks the SimpleCallback overload of the RestCallback constructor; a bare
            // null would match both it and the GenericCallback overload.
            super((SimpleCallback) null);
            this.callback = null;
        }

        @Override
        public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
            // Only status 200 would count as success, but the null check always skips this.
            if (callback != null) {
                callback.onResult(response.code() == 200);
            }
        }
    }

    final class NavigationCategoriesCallback extends RestCallback<List<NavigationCategory>> {
        /**
         * True makes onResponse hide the indicator that loadNavigationCategories showed.
         */
        private final boolean loading = true;
        private final SimpleCallback callback;

        NavigationCategoriesCallback(SimpleCallback callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<List<NavigationCategory>> call, retrofit2.Response<List<NavigationCategory>> response) {
            // The indicator is hidden first, so it goes away whether the response succeeds or
            // fails.
            setLoading(loading);

            // Any status other than 200, or an empty body, leaves all three AppState category
            // fields as they were.
            if (response.code() == 200 && response.body() != null) {
                List<NavigationCategory> navigationCategories = response.body();
                AppState instance = AppState.INSTANCE;
                instance.navigationCategories = navigationCategories;
                // Both collections are rebuilt from scratch, so categories missing from the new
                // response disappear rather than lingering from an earlier load.
                instance.leafCategories = new ArrayList<>();
                instance.categoryNames = new SparseArray<>();
                for (NavigationCategory category : navigationCategories) {
                    // Only two levels are walked: top-level categories and their direct children
                    // get names, and deeper descendants are neither named nor listed. A repeated
                    // id keeps the name put last.
                    instance.categoryNames.put(category.id, category.name);
                    if (category.childCategories != null) {
                        for (NavigationCategory subCategory : category.childCategories) {
                            instance.categoryNames.put(subCategory.id, subCategory.name);

                            // Add all leaf categories to convenience list
                            if (subCategory.categoryType == 0 && category.categoryType == 0) {
                                instance.leafCategories.add(subCategory);
                            }
                        }
                    }
                }
                // Listeners are notified only after all three fields are assigned, so they never
                // see a partly rebuilt state.
                instance.notifyCategoriesListeners();

                // Unlike VoteCallback, this has no null check, so callers of
                // loadNavigationCategories must pass a non-null callback.
                callback.onResult(true);
            } else {
                // Pass fail
                callback.onResult(false);
            }
        }
    }

    /**
     * On success, replaces AppState.encoPlace. On failure the previous value stays.
     */
    public final class EncoPlaceCallback extends RestCallback<Place> {
        /**
         * True, so the caller must have shown the indicator before enqueuing.
         */
        private final boolean loading = true;
        private final SimpleCallback callback;

        public EncoPlaceCallback(SimpleCallback callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<Place> call, retrofit2.Response<Place> response) {
            // The callback is called without a null check on both paths, so it must be non-null.
            setLoading(loading);

            if (response.code() == 200 && response.body() != null) {
                AppState.INSTANCE.encoPlace = response.body();

                callback.onResult(true);
            } else {
                // Pass fail
                callback.onResult(false);
            }
        }
    }

    final class PlaceDetailCallback extends RestCallback<Place> {
        private final boolean loading = true;
        private final SimpleCallback callback;
        PlaceDetailCallback(SimpleCallback callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<Place> call, retrofit2.Response<Place> response) {
            setLoading(loading);

            if (response.code() == 200 && response.body() != null) {
                AppState instance = AppState.INSTANCE;
                Place place = response.body();
                // Places are keyed by their id, so loading the same place again overwrites the
                // earlier entry.
                instance.places.put(place.id, place);
                callback.onResult(true);
            } else {
                // Pass fail
                callback.onResult(false);
            }
        }
    }

    final class VoteCallback extends RestCallback<Void> {
        /**
         * True because submitVote shows the indicator before enqueuing.
         */
        private final boolean loading = true;
        private final SimpleCallback callback;

        VoteCallback(SimpleCallback callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
            setLoading(loading);

            if (callback != null) {
                // A null callback is tolerated; the indicator is still hidden above.
                callback.onResult(response.code() == 200);
            }
        }
    }

    /**
     * Stores the returned detail in AppState.announcements.
     */
    public final class AnnouncementDetailCallback extends RestCallback<AnnouncementDetail> {
        private final boolean loading = true;
        private final SimpleCallback callback;

        public AnnouncementDetailCallback(SimpleCallback callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<AnnouncementDetail> call, retrofit2.Response<AnnouncementDetail> response) {
            setLoading(loading);

            if (response.code() == 200 && response.body() != null) {
                AppState instance = AppState.INSTANCE;
                AnnouncementDetail announcement = response.body();

                // Keyed by the detail's id, so a repeated load replaces the earlier detail for
                // that id.
                instance.announcements.put(announcement.id, announcement);


                callback.onResult(true);
            } else {
                callback.onResult(false);
            }
        }
    }

    /**
     * Reports true only for status 200; it hides the indicator and accepts a null callback.
     */
    public final class AcknowledgeCallback extends RestCallback<Void> {
        private final boolean loading = true;
        private final SimpleCallback callback;

        public AcknowledgeCallback(SimpleCallback callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            setLoading(loading);

            if (callback != null) {
                callback.onResult(response.code() == 200);
            }
        }
    }

    public final class FlagCallback extends RestCallback<Void> {
        /**
         * False, so a flag request made with this callback leaves the indicator untouched.
         */
        private final boolean loading = false;
        private final SimpleCallback callback;

        public FlagCallback(SimpleCallback callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            setLoading(loading);

            if (callback != null) {
                callback.onResult(response.code() == 200);
            }
        }
    }

    /**
     * Every paged callback below follows the same pattern: on a 200 response with a body it calls
     * onComplete(true, body), and otherwise onComplete(false, null). Only the loading flag differs
     * between them.
     */
    public final class PlaceResultCallback extends RestCallback<PagedResult<ComponentBase>> {

        private final boolean loading = true;
        private final GenericCallback<PagedResult<ComponentBase>> callback;

        public PlaceResultCallback(GenericCallback<PagedResult<ComponentBase>> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<PagedResult<ComponentBase>> call, Response<PagedResult<ComponentBase>> response) {
            // Since loading is true, the indicator is hidden before the result is delivered, on
            // success and failure alike.
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    /**
     * Hides the indicator, then delivers a page of announcements, or false and null.
     */
    public final class AnnouncementPageCallback extends RestCallback<PagedResult<Announcement>> {

        private final boolean loading = true;
        private final GenericCallback<PagedResult<Announcement>> callback;

        public AnnouncementPageCallback(GenericCallback<PagedResult<Announcement>> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<PagedResult<Announcement>> call, Response<PagedResult<Announcement>> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    public final class AlbumResultCallback extends RestCallback<PagedResult<Album>> {

        /**
         * False, so fetching album pages never hides the indicator; callers should not show it for
         * this request.
         */
        private final boolean loading = false;
        private final GenericCallback<PagedResult<Album>> callback;

        public AlbumResultCallback(GenericCallback<PagedResult<Album>> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<PagedResult<Album>> call, Response<PagedResult<Album>> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    /**
     * Leaves the indicator untouched; a body-less 200 response is reported as false with null.
     */
    public final class EventResultCallback extends RestCallback<PagedResult<Event>> {

        private final boolean loading = false;
        private final GenericCallback<PagedResult<Event>> callback;

        public EventResultCallback(GenericCallback<PagedResult<Event>> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<PagedResult<Event>> call, Response<PagedResult<Event>> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    /**
     * Delivers a PagedResult of Announcement, the same type as AnnouncementPageCallback, but
     * without hiding the indicator.
     */
    public final class MemberCallback extends RestCallback<PagedResult<Announcement>> {

        private final boolean loading = false;
        private final GenericCallback<PagedResult<Announcement>> callback;

        public MemberCallback(GenericCallback<PagedResult<Announcement>> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<PagedResult<Announcement>> call, Response<PagedResult<Announcement>> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    /**
     * On a 200 response with a body, the Secret is passed on; otherwise the caller gets false and
     * null. The indicator is left alone.
     */
    public final class CreateCaseCallback extends RestCallback<Secret> {

        private final boolean loading = false;
        private final GenericCallback<Secret> callback;

        public CreateCaseCallback(GenericCallback<Secret> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<Secret> call, Response<Secret> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    /**
     * Same handling as CreateCaseCallback: it delivers a Secret and leaves the indicator alone.
     */
    public final class CreatePlaceCallback extends RestCallback<Secret> {

        private final boolean loading = false;
        private final GenericCallback<Secret> callback;

        public CreatePlaceCallback(GenericCallback<Secret> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<Secret> call, Response<Secret> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    /**
     * loading is false, unlike PlacesCallback and PollListCallback, which share its type but
     * hide the indicator.
     */
    public final class PollCallback extends RestCallback<PagedResult<ComponentBase>> {

        private final boolean loading = false;
        private final GenericCallback<PagedResult<ComponentBase>> callback;

        public PollCallback(GenericCallback<PagedResult<ComponentBase>> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<PagedResult<ComponentBase>> call, Response<PagedResult<ComponentBase>> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    public final class NoticeResultCallback extends RestCallback<PagedResult<Notification>> {

        /**
         * False, matching getNotifications, which shows no indicator.
         */
        private final boolean loading = false;
        private final GenericCallback<PagedResult<Notification>> callback;

        public NoticeResultCallback(GenericCallback<PagedResult<Notification>> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<PagedResult<Notification>> call, Response<PagedResult<Notification>> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    /**
     * Hides the indicator before delivering the page of components, or false and null.
     */
    public final class PlacesCallback extends RestCallback<PagedResult<ComponentBase>> {

        private final boolean loading = true;
        private final GenericCallback<PagedResult<ComponentBase>> callback;

        public PlacesCallback(GenericCallback<PagedResult<ComponentBase>> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<PagedResult<ComponentBase>> call, Response<PagedResult<ComponentBase>> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    /**
     * With no loading flag and no setLoading call, this callback never changes the indicator.
     */
    public final class StatusCallback extends RestCallback<Void> {

        private final SimpleCallback callback;

        public StatusCallback(SimpleCallback callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            // True only for status 200; a null callback is allowed.
            if (callback != null) {
                callback.onResult(response.code() == 200);
            }
        }
    }

    /**
     * Hides the indicator, then delivers the home content, or false and null when the status is
     * not 200 or the body is missing.
     */
    public final class HomeContentCallback extends RestCallback<HomeContent> {

        private final boolean loading = true;
        private final GenericCallback<HomeContent> callback;

        public HomeContentCallback(GenericCallback<HomeContent> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<HomeContent> call, Response<HomeContent> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    /**
     * Same type as PollCallback, but it hides the indicator, so use it only after the indicator
     * has been shown.
     */
    public final class PollListCallback extends RestCallback<PagedResult<ComponentBase>> {

        private final boolean loading = true;
        private final GenericCallback<PagedResult<ComponentBase>> callback;

        public PollListCallback(GenericCallback<PagedResult<ComponentBase>> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<PagedResult<ComponentBase>> call, Response<PagedResult<ComponentBase>> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    /**
     * Hides the indicator, then delivers the contact groups list as received.
     */
    public final class ContactsCallback extends RestCallback<List<ContactGroup>> {

        private final boolean loading = true;
        private final GenericCallback<List<ContactGroup>> callback;

        public ContactsCallback(GenericCallback<List<ContactGroup>> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<List<ContactGroup>> call, Response<List<ContactGroup>> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    public final class CaseResultCallback extends RestCallback<PagedResult<ModelCase>> {

        /**
         * False, so fetching case pages leaves the indicator as it is.
         */
        private final boolean loading = false;
        private final GenericCallback<PagedResult<ModelCase>> callback;

        public CaseResultCallback(GenericCallback<PagedResult<ModelCase>> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<PagedResult<ModelCase>> call, Response<PagedResult<ModelCase>> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                callback.onComplete(false, null);
            }
        }
    }

    public final class LocationsCallback extends RestCallback<List<Location>> {

        /**
         * True, so the caller shows the indicator before enqueuing a locations request.
         */
        private final boolean loading = true;
        private final GenericCallback<List<Location>> callback;

        public LocationsCallback(GenericCallback<List<Location>> callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<List<Location>> call, Response<List<Location>> response) {
            setLoading(loading);
            if (response.code() == 200 && response.body() != null) {
                callback.onComplete(true, response.body());
            } else {
                // Failure is reported as false with null, never as an empty list, so callers must
                // check the flag before using the list.
                callback.onComplete(false, null);
            }
        }
    }
}
