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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.e_2;

import dc.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.VideoItem;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;

import rc.s_2;

import ub.l_2;
import ub.m_2;
import ub.n_2;

import v4.i_2;

import wb.a0;
import wb.b0_2;
import wb.o;
import wb.v_2;
import wb.z_2;

import zb.q_2;
import zb.t_2;

/**
 * Shows videos in a ViewPager2 and pages them in from Firestore, pageSize at a time, loading the
 * next page as the user nears the end.
 */
public class VideosActivity extends AppCompatActivity {
    public FirebaseFirestore firestore;
    public ArrayList videos = new ArrayList<>();
    public VideoAdapter adapter;
    public CircularProgressIndicator progressBar;
    public ViewPager2 viewPager;
    public InterstitialAd mInterstitialAd;
    public e_2 nextQuery;
    /**
     * Set while a query is running so that scrolling cannot start a second, overlapping load.
     */
    public boolean loading = false;
    /**
     * Set once a page comes back short or empty, or a load fails; after that no further page is
     * requested.
     */
    public boolean isLastPage = false;
    public int pageSize = 20;
    /**
     * Index of the first item of the page being appended, recorded before the new items are added.
     */
    public int insertPosition = 0;


    /**
     * Runs the query once and fills videos from the result. An initial load replaces the list;
     * later loads append to it. Then it builds nextQuery, which starts after the last document
     * received. A non-initial call needs nextQuery to be set already.
     */
    public final void loadVideos(e_2 firestoreQuery, boolean isInitialLoad) {
        loading = true;
        firestoreQuery.c();
        TaskCompletionSource querySource = new TaskCompletionSource<>();
        TaskCompletionSource tcs = new TaskCompletionSource<>();

        wb.j_2.a_2 opts = new wb.j_2.a_2();
        opts.a = true;
        opts.b = true;
        opts.c = true;

        g_2 executor = dc.h_2.b;

        m_2 resultListener = new m_2(querySource, tcs);
        firestoreQuery.c();

        l_2 snapshotListener = new l_2(firestoreQuery, resultListener);
        wb.d_2 oggListener = new wb.d_2<>(executor, snapshotListener);
        // Register the listener with the Firestore client to run the query once
        o client = firestoreQuery.b.h;
        a0 coreQuery = firestoreQuery.a;
        synchronized (client.d.a) {}
        b0_2 registration = new b0_2(coreQuery, opts, oggListener);
        client.d.c(new i_2(client, registration, 3));

        tcs.setResult(new v_2(firestoreQuery.b.h, registration, oggListener));
        TaskImpl xver = querySource.task;

        xver.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
            @Override
            public final void onSuccess(Object result) {
                ub.o snapshots = (ub.o) result;
                progressBar.setVisibility(View.GONE);
                // An empty result ends paging instead of clearing the list.
                if (!snapshots.t.b.s.isEmpty()) {
                    if (isInitialLoad) videos.clear();
                    else insertPosition = videos.size();

                    for (n_2 snap : snapshots) {
                        VideoItem oggVideo = (VideoItem) ((ub.d_2) snap).b();
                        videos.add(oggVideo);
                    }
                    adapter.notifyDataSetChanged();


                    if (isInitialLoad) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.mObservable.notifyItemRangeInserted(insertPosition, videos.size() - insertPosition);
                    }


                    // Cleared before the short-page return below; otherwise loading would stay
                    // true and block every later page.
                    loading = false;

                    // Fetch the next query.
                    List<ub.d_2> documentSnapshots = snapshots.h();
                    // The last document of this page becomes the cursor that the next page starts
                    // after.
                    ub.d_2 lastVisible = documentSnapshots.get(
                            snapshots.t.b.size() - 1);
                    // A page shorter than pageSize means nothing is left. For example, pageSize 20
                    // with 13 results sets isLastPage, and nextQuery is left as it was.
                    if (snapshots.h().size() < pageSize) {
                        isLastPage = true;
                        return;
                    }
                    e_2 baseQuery = firestore.a().b();
                    s0_2.r(lastVisible, "Provided snapshot must not be null.");
                    zb.h_2 document = lastVisible.c;
                    if (document == null) {
                        throw new IllegalArgumentException("Can't use a DocumentSnapshot for a document that doesn't exist for startAfter().");
                    }
                    // Bound values for every orderBy field of the query, taken from the last document
                    ArrayList<s_2> boundValues = new ArrayList<>();
                    for (z_2 orderBy : baseQuery.a.d()) {
                        if (orderBy.b.equals(zb.m_2.t)) {
                            boundValues.add(t_2.n(baseQuery.b.b, document.getKey()));
                            continue;
                        }
                        s_2 value = document.j(orderBy.b);
                        if (q_2.c(value)) {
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
                    wb.e_2 bound = new wb.e_2(boundValues, false);
                    a0 core = baseQuery.a;
                    // Copies the base query unchanged except for the start-after bound.
                    a0 startAfterQuery = new a0(core.e, core.f, core.d, core.a, core.g, core.h, bound, core.j);
                    FirebaseFirestore queryFirestore = baseQuery.b;
                    Objects.requireNonNull(queryFirestore);
                    long limit = pageSize;
                    // pageSize must stay positive; 0 would throw here inside the success callback.
                    if (limit <= 0L) {
                        throw new IllegalArgumentException("Invalid Query. Query limit (" + limit
                                + ") is invalid. Limit must be positive.");
                    }
                    nextQuery = new e_2(startAfterQuery.h(limit), queryFirestore);
                } else {
                    loading = false;
                    isLastPage = true;
                }
            }
        });

        // A failed load is treated as the last page, so the scroll callback stops retrying.
        xver.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public final void onFailure(Exception e) {
                progressBar.setVisibility(View.GONE);
                loading = false;
                isLastPage = true;
            }
        });


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        AdRequest request = new AdRequest(new AdRequest.Builder());
        // mInterstitialAd stays null unless this load succeeds, and onBackPressed skips the ad
        // when it is null.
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

        com.google.firebase.firestore.d_2 component = pa.f_2.c().b(com.google.firebase.firestore.d_2.class);
        s0_2.r(component, "Firestore component is not present.");
        FirebaseFirestore instance;
        // Gets or creates the "(default)" instance under the component's lock, so concurrent
        // callers share one instance.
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

        // First page, limited to pageSize; it also sets up nextQuery for the scroll callback
        // below.
        loadVideos(firestore.a().b().a(pageSize), true);
        viewPager.u.d(new ViewPager2.e_2() {
            @Override
            public final void a(int state) {
            }

            @Override
            public final void b(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void c(int position) {
                // Load the next page when the second to last video is shown
                if (!loading) {
                    // Loads ahead on the second-to-last item. With 20 items, reaching position 18
                    // starts the next page.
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
        // Only the player of the last attached holder is controlled; a null holder or player means
        // there is nothing to pause.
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
        // Shows the ad if one has loaded, then leaves either way.
        if (mInterstitialAd != null)
            mInterstitialAd.show(VideosActivity.this);
        super.onBackPressed();
    }
}
