/*
 * Declares the Retrofit endpoints of the council REST API. Each method returns an unexecuted Call
 * that the caller must execute or enqueue, and each relative path resolves against the base URL of
 * the Retrofit instance that creates the implementation. List endpoints share the start_index and
 * count query pair and wrap their rows in PagedResult. Request bodies are serialized by whatever
 * converter that Retrofit instance is configured with.
 */
package com.bratelor.council2.rest;

import com.bratelor.council2.rest.api.ComponentBase;
import com.bratelor.council2.rest.model.Album;
import com.bratelor.council2.rest.model.Announcement;
import com.bratelor.council2.rest.model.AnnouncementDetail;
import com.bratelor.council2.rest.model.Answer;
import com.bratelor.council2.rest.model.ContactGroup;
import com.bratelor.council2.rest.model.EnableFlag;
import com.bratelor.council2.rest.model.Event;
import com.bratelor.council2.rest.model.HomeContent;
import com.bratelor.council2.rest.model.ModelCase;
import com.bratelor.council2.rest.model.Location;
import com.bratelor.council2.rest.model.NavigationCategory;
import com.bratelor.council2.rest.model.Notification;
import com.bratelor.council2.rest.model.PagedResult;
import com.bratelor.council2.rest.model.Place;
import com.bratelor.council2.rest.model.Secret;
import com.bratelor.council2.rest.model.Token;
import com.bratelor.council2.rest.model.UploadCase;
import com.bratelor.council2.rest.model.UploadPlace;
import com.bratelor.council2.rest.model.UploadUserContent;
import com.bratelor.council2.rest.model.VoteAnswer;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

// The Retrofit interface which describes the service access.
public interface CouncilService {
    /**
     * Registers a Token for notifications; the Void call means any response body is ignored, so
     * only the HTTP status reports success.
     */
    @POST("notifications")
    Call<Void> registerForNotifications(@Body Token token);

    /**
     * Same notifications resource as the registration above, but PUT with an EnableFlag switches
     * delivery rather than registering.
     */
    @PUT("notifications")
    Call<Void> enableNotifications(@Body EnableFlag flag);

    // Notifications
    @GET("notifications")
    Call<PagedResult<Notification>> getNotifications(@Query("start_index") int startIndex, @Query("count") int count);

    // Regular announcements
    @GET("announcements/?home")
    Call<HomeContent> getAnnouncementsHome();
    @GET("announcements/?startup")
    Call<AnnouncementDetail> getAnnouncementStartup();
    /**
     * The id is substituted into the path segment, so announcement 42 requests announcements/42.
     */
    @GET("announcements/{id}")
    Call<AnnouncementDetail> getAnnouncementDetail(@Path("id") int id);
    /**
     * All favourite categories travel in one string parameter; a null string makes Retrofit drop
     * the parameter from the request.
     */
    @GET("announcements")
    Call<PagedResult<Announcement>> getAnnouncementsByMultipleCategories(@Query("start_index") int startIndex, @Query("count") int count, @Query("favorite_categories") String favoriteCategories);
    /**
     * Because categoryId is a primitive int it is always sent, including 0.
     */
    @GET("announcements")
    Call<PagedResult<Announcement>> getAnnouncementsByCategory(@Query("start_index") int startIndex, @Query("count") int count, @Query("navigation_category") int categoryId);
    /**
     * A null query is omitted by Retrofit, leaving only the paging parameters.
     */
    @GET("announcements")
    Call<PagedResult<Announcement>> getAnnouncementsSearch(@Query("start_index") int startIndex, @Query("count") int count, @Query("query") String query);

    // Enco
    @GET("enco")
    Call<Place> getEnCo();

    // Home page
    @GET("mainpage")
    Call<PagedResult<Announcement>> getMainPage(@Query("start_index") int startIndex, @Query("count") int count);

    // Places
    @GET("places")
    Call<PagedResult<ComponentBase>> getPlacesByCategory(@Query("start_index") int startIndex, @Query("count") int count, @Query("navigation_category") int categoryId);
    /**
     * Returns a single Place, not a PagedResult, for one place id.
     */
    @GET("places/{id}")
    Call<Place> getPlaceDetail(@Path("id") int id);
    /**
     * Same places endpoint as the category listing, distinguished only by sending query instead of
     * navigation_category.
     */
    @GET("places")
    Call<PagedResult<ComponentBase>> getPlacesSearch(@Query("start_index") int startIndex, @Query("count") int count, @Query("query") String query);

    // Events
    @GET("events")
    Call<PagedResult<Event>> getEvents(@Query("start_index") int startIndex, @Query("count") int count, @Query("query") String query);

    // Albums
    @GET("albums")
    Call<PagedResult<Album>> getAlbums(@Query("start_index") int startIndex, @Query("count") int count);

    // Contacts
    @GET("contacts")
    Call<List<ContactGroup>> getContacts();

    // Cases
    @GET("cases")
    Call<PagedResult<ModelCase>> getCases(@Query("start_index") int startIndex, @Query("count") int count);

    // Locations
    @GET("locations")
    Call<List<Location>> getLocations();
    /**
     * Paged form of the location request; it shares its path with getLocationPlaces below.
     */
    @GET("locations/{id}")
    Call<PagedResult<ComponentBase>> getPlacesOfLocation(@Path("id") int id, @Query("start_index") int startIndex, @Query("count") int count);
    /**
     * Sends no start_index or count, so paging is left to the server.
     */
    @GET("locations/{id}")
    Call<PagedResult<ComponentBase>> getLocationPlaces(@Path("id") int id);

    // Navigation categories
    @GET("navigation_categories")
    Call<List<NavigationCategory>> getNavigationCategories();

    // Create new user content
    @POST("cases")
    Call<Secret> createCase(@Body UploadCase case_);
    /**
     * A successful upload answers with a Secret instead of an empty body.
     */
    @POST("places")
    Call<Secret> createPlace(@Body UploadPlace place);
    /**
     * The question id goes in the path and the Answer in the body.
     */
    @POST("questions/{id}")
    Call<Void> answerQuestion(@Path("id") int id, @Body Answer answer);
    /**
     * Posts to the generic content path although the method is named for images.
     */
    @POST("content")
    Call<Void> createImage(@Body UploadUserContent content);
    /**
     * The vote id goes in the path and the chosen VoteAnswer in the body.
     */
    @POST("votes/{id}")
    Call<Void> answerVote(@Path("id") int id, @Body VoteAnswer answer);
}
