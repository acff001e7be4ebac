/*
 * Shows videos stored in the default Firestore database in a ViewPager2, fetching them a page of
 * pageSize documents at a time. loadVideos runs one query, replaces or extends the shared videos
 * list on the main thread and builds nextQuery to start after the last document received; the page
 * change callback calls it again when the second to last item is selected. The loading and
 * isLastPage flags keep one request in flight and stop paging after a short or empty page or a
 * failed query. Lifecycle callbacks pause, resume or stop the player of the adapter's last
 * attached holder, and an interstitial ad loaded in onCreate is shown on back press once it is
 * ready.
 */
package apps.healthcare.belderel.activities;

import aa.s0_2;

import app.video.VideoAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import apps.healthcare.belderel.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.google.firebase.firestore.GetResultListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryViewListener;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.Bound;
import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.ListenerRegistrationImpl;
import com.google.firebase.firestore.core.OrderBy;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ServerTimestamps;
import com.google.firebase.firestore.model.Values;
import com.google.firebase.firestore.util.DirectExecutor;
import com.google.firebase.firestore.util.Executors;
import com.google.firestore.v1.Value;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.VideoItem;

import v4.i_2;

public class VideosActivity extends AppCompatActivity {
    public FirebaseFirestore firestore;
    /**
     * Same list instance the adapter is built with, so loadVideos changes it in place and then
     * notifies the adapter.
     */
    public ArrayList videos = new ArrayList<>();
    public VideoAdapter adapter;
    public CircularProgressIndicator progressBar;
    public ViewPager2 viewPager;
    public InterstitialAd mInterstitialAd;
    /**
     * Query for the page after the last one received; set only after a full page arrives and used
     * only while isLastPage is false.
     */
    public Query nextQuery;
    /**
     * True from the start of a load until its success or failure handler runs; page selections are
     * ignored meanwhile.
     */
    public boolean loading = false;
    public boolean isLastPage = false;
    public int pageSize = 20;
    /**
     * Size of the list before the latest appended page, the start of the range reported as
     * inserted.
     */
    public int insertPosition = 0;


    /**
     * Runs firestoreQuery once through a one-shot listener and handles the snapshot on the main
     * thread; isInitialLoad true replaces the list and false appends to it. The listen options ask
     * the library to wait for a sync with the backend when online, so the result is not served
     * from the local cache alone.
     */
    public final void loadVideos(Query firestoreQuery, boolean isInitialLoad) {
        loading = true;
        firestoreQuery.c();
        // querySource completes with the query result that the handlers below receive; tcs is
        // completed with the listener registration created further down, and both go to the result
        // listener.
        TaskCompletionSource querySource = new TaskCompletionSource<>();
        TaskCompletionSource tcs = new TaskCompletionSource<>();

        EventManager.ListenOptions opts = new EventManager.ListenOptions();
        opts.includeDocumentMetadataChanges = true;
        opts.includeQueryMetadataChanges = true;
        opts.waitForSyncWhenOnline = true;

        // Snapshot events are delivered on the thread that raises them; the handlers below move to
        // the main thread themselves.
        DirectExecutor executor = Executors.DIRECT_EXECUTOR;

        GetResultListener resultListener = new GetResultListener(querySource, tcs);
        firestoreQuery.c();

        QueryViewListener snapshotListener = new QueryViewListener(firestoreQuery, resultListener);
        AsyncEventListener asyncListener = new AsyncEventListener<>(executor, snapshotListener);
        // Register the listener with the Firestore client to run the query once
        FirestoreClient client = firestoreQuery.b.h;
        com.google.firebase.firestore.core.Query coreQuery = firestoreQuery.a;
        synchronized (client.d.a) {}
        QueryListener registration = new QueryListener(coreQuery, opts, asyncListener);
        client.d.c(new i_2(client, registration, 3));

        tcs.setResult(new ListenerRegistrationImpl(firestoreQuery.b.h, registration, asyncListener));
        TaskImpl queryTask = querySource.task;

        // Runs on the main thread, so the list, the adapter and the paging flags are only touched
        // there.
        queryTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
            @Override
            public final void onSuccess(Object result) {
                QuerySnapshot snapshots = (QuerySnapshot) result;
                progressBar.setVisibility(View.GONE);
                // A non-empty page is merged into the list and prepares the next page; an empty
                // one ends paging and leaves the list as it is.
                if (!snapshots.t.b.s.isEmpty()) {
                    if (isInitialLoad) videos.clear();
                    else insertPosition = videos.size();

                    // Documents are appended in the order the query returned them, each converted
                    // to a VideoItem.
                    for (QueryDocumentSnapshot snap : snapshots) {
                        VideoItem video = (VideoItem) ((DocumentSnapshot) snap).toObject();
                        videos.add(video);
                    }
                    adapter.notifyDataSetChanged();


                    if (isInitialLoad) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // For an appended page, e.g. 20 videos before and 20 received, positions
                        // 20 to 39 are reported as inserted.
                        adapter.mObservable.notifyItemRangeInserted(insertPosition, videos.size() - insertPosition);
                    }


                    loading = false;

                    // Fetch the next query.
                    List<DocumentSnapshot> documentSnapshots = snapshots.getDocuments();
                    // The last document received is the cursor the next page starts after.
                    DocumentSnapshot lastVisible = documentSnapshots.get(
                            snapshots.t.b.size() - 1);
                    // A page shorter than pageSize means no more documents, e.g. 13 results
                    // against 20 set isLastPage and leave nextQuery unchanged.
                    if (snapshots.getDocuments().size() < pageSize) {
                        isLastPage = true;
                        return;
                    }
                    // Rebuilt from the same base query chain as the first page, then given a
                    // start-after cursor and the page limit.
                    Query baseQuery = firestore.a().b();
                    s0_2.r(lastVisible, "Provided snapshot must not be null.");
                    Document document = lastVisible.doc;
                    if (document == null) {
                        throw new IllegalArgumentException("Can't use a DocumentSnapshot for a document that doesn't exist for startAfter().");
                    }
                    // Bound values for every orderBy field of the query, taken from the last document
                    ArrayList<Value> boundValues = new ArrayList<>();
                    // One bound value per ordering of the base query: the document key when
                    // ordering by key, otherwise that field of the last document, which must exist
                    // and must not be a pending server timestamp.
                    for (OrderBy orderBy : baseQuery.a.d()) {
                        if (orderBy.b.equals(FieldPath.KEY_PATH)) {
                            boundValues.add(Values.refValue(baseQuery.b.b, document.getKey()));
                            continue;
                        }
                        Value value = document.getField(orderBy.b);
                        if (ServerTimestamps.isServerTimestamp(value)) {
                            throw new IllegalArgumentException("Invalid query. You are trying to start or end a query using a document for which the field '"
                                    + orderBy.b
                                    + "' is an uncommitted server timestamp. (Since the value of this field is unknown, you cannot start/end a query with it.)");
                        }
                        if (value == null) {
                            throw new IllegalArgumentException("Invalid query. You are trying to start or end a query using a document for which the field '"
                                    + orderBy.b + "' (used as the orderBy) does not exist.");
                        }
                        boundValues.add(value);
                    }
                    // false makes the bound exclusive, so the next page starts after lastVisible
                    // rather than repeating it.
                    Bound bound = new Bound(boundValues, false);
                    com.google.firebase.firestore.core.Query core = baseQuery.a;
                    // Copy of the base core query with only the start bound replaced.
                    com.google.firebase.firestore.core.Query startAfterQuery = new com.google.firebase.firestore.core.Query(core.e, core.f, core.d, core.a, core.g, core.h, bound, core.j);
                    FirebaseFirestore queryFirestore = baseQuery.b;
                    Objects.requireNonNull(queryFirestore);
                    long limit = pageSize;
                    // A pageSize of zero or less would throw here.
                    if (limit <= 0L) {
                        throw new IllegalArgumentException("Invalid Query. Query limit (" + limit
                                + ") is invalid. Limit must be positive.");
                    }
                    nextQuery = new Query(startAfterQuery.h(limit), queryFirestore);
                } else {
                    loading = false;
                    isLastPage = true;
                }
            }
        });

        // A failed load sets isLastPage, so page selections request nothing more on this screen.
        queryTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public final void onFailure(Exception e) {
                progressBar.setVisibility(View.GONE);
                loading = false;
                isLastPage = true;
            }
        });


    }

    /**
     * Starts the interstitial load, gets the Firestore instance, wires the adapter into the pager,
     * requests the first page and then registers the callback that requests the following ones.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        AdRequest request = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this, getString(R.string.ADMOB_INTER), request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });

        // Gets the instance cached for the default database under the component's lock, creating
        // and caching it on first use so later lookups here share it.
        FirestoreMultiDbComponent component = FirebaseApp.getInstance().get(FirestoreMultiDbComponent.class);
        s0_2.r(component, "Firestore component is not present.");
        FirebaseFirestore instance;
        synchronized (component) {
            instance = (FirebaseFirestore) component.a.get("(default)");
            if (instance == null) {
                instance = FirebaseFirestore.b(component.c, component.b, component.d, component.e, component, component.f);
                component.a.put("(default)", instance);
            }
        }
        firestore = instance;
        progressBar = findViewById(R.id.progress);
        viewPager = findViewById(R.id.videosViewPager);
        adapter = new VideoAdapter(videos);
        viewPager.setAdapter(adapter);

        // First page as an initial load, with pageSize passed to the base query.
        loadVideos(firestore.a().b().a(pageSize), true);
        viewPager.mExternalPageChangeCallbacks.addOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                // Load the next page when the second to last video is shown
                if (!loading) {
                    // Only the second to last position triggers a load, e.g. with 20 videos that
                    // is position 18.
                    if (position == (adapter.getItemCount() - 2)) {
                        if (!isLastPage) {
                            loadVideos(nextQuery, false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onPause() {
        // Only the holder the adapter attached last is controlled; it or its player can be null,
        // so both are checked.
        VideoAdapter.VideoHolder videoHolder = adapter.lastAttachedHolder;
        if (videoHolder != null)
            if (videoHolder.player != null)
                videoHolder.player.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        VideoAdapter.VideoHolder videoHolder = adapter.lastAttachedHolder;
        if (videoHolder != null)
            if (videoHolder.player != null)
                videoHolder.player.play();
        super.onResume();
    }

    @Override
    public final void onStop() {
        VideoAdapter.VideoHolder videoHolder = adapter.lastAttachedHolder;
        if (videoHolder != null)
            if (videoHolder.player != null)
                videoHolder.player.m0();
        super.onStop();
    }

    @Override
    public final void onBackPressed() {
        // The ad is shown only if it has loaded; the back navigation runs either way.
        if (mInterstitialAd != null)
            mInterstitialAd.show(VideosActivity.this);
        super.onBackPressed();
    }
}
