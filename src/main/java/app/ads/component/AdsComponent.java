/*
 * Builds, in its constructor, a graph of provider objects for one ad. Modules passed in or created
 * here supply base providers. Those feed single listener contributions, which are merged with
 * module-supplied listener sets into one set per event kind, and each set feeds an emitter
 * provider. Each provider field is assigned once, in an order where every step reads only fields
 * already set. The overriding accessors then call get() on those providers and either return one
 * emitter or pack several emitters into a new bundle object on each call.
 */
package app.ads.component;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzaij;
import com.google.android.gms.internal.ads.zzamq;
import com.google.android.gms.internal.ads.zzawq;
import com.google.android.gms.internal.ads.zzawu;
import com.google.android.gms.internal.ads.zzbdv;
import com.google.android.gms.internal.ads.zzbhg;
import com.google.android.gms.internal.ads.zzbjv;
import com.google.android.gms.internal.ads.zzbjz;
import com.google.android.gms.internal.ads.zzbka;
import com.google.android.gms.internal.ads.zzbkf;
import com.google.android.gms.internal.ads.zzbkg;
import com.google.android.gms.internal.ads.zzbki;
import com.google.android.gms.internal.ads.zzbkj;
import com.google.android.gms.internal.ads.zzbkl;
import com.google.android.gms.internal.ads.zzbkm;
import com.google.android.gms.internal.ads.zzbkn;
import com.google.android.gms.internal.ads.zzbko;
import com.google.android.gms.internal.ads.zzbkp;
import com.google.android.gms.internal.ads.zzbkq;
import com.google.android.gms.internal.ads.zzbks;
import com.google.android.gms.internal.ads.zzbkw;
import com.google.android.gms.internal.ads.zzbob;
import com.google.android.gms.internal.ads.zzbor;
import com.google.android.gms.internal.ads.zzbos;
import com.google.android.gms.internal.ads.zzbot;
import com.google.android.gms.internal.ads.zzbou;
import com.google.android.gms.internal.ads.zzbov;
import com.google.android.gms.internal.ads.zzbow;
import com.google.android.gms.internal.ads.zzbox;
import com.google.android.gms.internal.ads.zzboy;
import com.google.android.gms.internal.ads.zzbpp;
import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzbpr;
import com.google.android.gms.internal.ads.zzbps;
import com.google.android.gms.internal.ads.zzbpt;
import com.google.android.gms.internal.ads.zzbpu;
import com.google.android.gms.internal.ads.zzbpv;
import com.google.android.gms.internal.ads.zzbpx;
import com.google.android.gms.internal.ads.zzbpy;
import com.google.android.gms.internal.ads.zzbpz;
import com.google.android.gms.internal.ads.zzbqa;
import com.google.android.gms.internal.ads.zzbqb;
import com.google.android.gms.internal.ads.zzbqc;
import com.google.android.gms.internal.ads.zzbqe;
import com.google.android.gms.internal.ads.zzbqf;
import com.google.android.gms.internal.ads.zzbqg;
import com.google.android.gms.internal.ads.zzbqh;
import com.google.android.gms.internal.ads.zzbqi;
import com.google.android.gms.internal.ads.zzbqj;
import com.google.android.gms.internal.ads.zzbqk;
import com.google.android.gms.internal.ads.zzbql;
import com.google.android.gms.internal.ads.zzbqm;
import com.google.android.gms.internal.ads.zzbqu;
import com.google.android.gms.internal.ads.zzbqv;
import com.google.android.gms.internal.ads.zzbra;
import com.google.android.gms.internal.ads.zzbrp;
import com.google.android.gms.internal.ads.zzbrq;
import com.google.android.gms.internal.ads.zzbrr;
import com.google.android.gms.internal.ads.zzbrt;
import com.google.android.gms.internal.ads.zzbru;
import com.google.android.gms.internal.ads.zzbrv;
import com.google.android.gms.internal.ads.zzbry;
import com.google.android.gms.internal.ads.zzbsb;
import com.google.android.gms.internal.ads.zzbsf;
import com.google.android.gms.internal.ads.zzbsg;
import com.google.android.gms.internal.ads.zzbsi;
import com.google.android.gms.internal.ads.zzbsj;
import com.google.android.gms.internal.ads.zzbsl;
import com.google.android.gms.internal.ads.zzbsm;
import com.google.android.gms.internal.ads.zzbsn;
import com.google.android.gms.internal.ads.zzbso;
import com.google.android.gms.internal.ads.zzbsp;
import com.google.android.gms.internal.ads.zzbsu;
import com.google.android.gms.internal.ads.zzbsv;
import com.google.android.gms.internal.ads.zzbtd;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzbtg;
import com.google.android.gms.internal.ads.zzbti;
import com.google.android.gms.internal.ads.zzbtj;
import com.google.android.gms.internal.ads.zzbtr;
import com.google.android.gms.internal.ads.zzbtw;
import com.google.android.gms.internal.ads.zzbtx;
import com.google.android.gms.internal.ads.zzbty;
import com.google.android.gms.internal.ads.zzbub;
import com.google.android.gms.internal.ads.zzbul;
import com.google.android.gms.internal.ads.zzbvp;
import com.google.android.gms.internal.ads.zzbvr;
import com.google.android.gms.internal.ads.zzbvs;
import com.google.android.gms.internal.ads.zzbvt;
import com.google.android.gms.internal.ads.zzbvv;
import com.google.android.gms.internal.ads.zzbvw;
import com.google.android.gms.internal.ads.zzbvy;
import com.google.android.gms.internal.ads.zzbvz;
import com.google.android.gms.internal.ads.zzbxm;
import com.google.android.gms.internal.ads.zzbxr;
import com.google.android.gms.internal.ads.zzbxu;
import com.google.android.gms.internal.ads.zzbxv;
import com.google.android.gms.internal.ads.zzbxx;
import com.google.android.gms.internal.ads.zzbxy;
import com.google.android.gms.internal.ads.zzbxz;
import com.google.android.gms.internal.ads.zzbyc;
import com.google.android.gms.internal.ads.zzbyd;
import com.google.android.gms.internal.ads.zzbye;
import com.google.android.gms.internal.ads.zzbyf;
import com.google.android.gms.internal.ads.zzbyg;
import com.google.android.gms.internal.ads.zzbyi;
import com.google.android.gms.internal.ads.zzbym;
import com.google.android.gms.internal.ads.zzbyn;
import com.google.android.gms.internal.ads.zzbyt;
import com.google.android.gms.internal.ads.zzbzd;
import com.google.android.gms.internal.ads.zzbzf;
import com.google.android.gms.internal.ads.zzbzg;
import com.google.android.gms.internal.ads.zzbzh;
import com.google.android.gms.internal.ads.zzbzi;
import com.google.android.gms.internal.ads.zzbzj;
import com.google.android.gms.internal.ads.zzbzk;
import com.google.android.gms.internal.ads.zzbzl;
import com.google.android.gms.internal.ads.zzbzm;
import com.google.android.gms.internal.ads.zzbzn;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzbzp;
import com.google.android.gms.internal.ads.zzbzq;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzbzs;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzbzu;
import com.google.android.gms.internal.ads.zzbzv;
import com.google.android.gms.internal.ads.zzbzy;
import com.google.android.gms.internal.ads.zzcah;
import com.google.android.gms.internal.ads.zzcaj;
import com.google.android.gms.internal.ads.zzcak;
import com.google.android.gms.internal.ads.zzcal;
import com.google.android.gms.internal.ads.zzcam;
import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcgz;
import com.google.android.gms.internal.ads.zzcha;
import com.google.android.gms.internal.ads.zzchc;
import com.google.android.gms.internal.ads.zzchd;
import com.google.android.gms.internal.ads.zzche;
import com.google.android.gms.internal.ads.zzchg;
import com.google.android.gms.internal.ads.zzchm;
import com.google.android.gms.internal.ads.zzcho;
import com.google.android.gms.internal.ads.zzchr;
import com.google.android.gms.internal.ads.zzcie;
import com.google.android.gms.internal.ads.zzcih;
import com.google.android.gms.internal.ads.zzcii;
import com.google.android.gms.internal.ads.zzcij;
import com.google.android.gms.internal.ads.zzcik;
import com.google.android.gms.internal.ads.zzckd;
import com.google.android.gms.internal.ads.zzcke;
import com.google.android.gms.internal.ads.zzcrg;
import com.google.android.gms.internal.ads.zzcuz;
import com.google.android.gms.internal.ads.zzcvc;
import com.google.android.gms.internal.ads.zzcvv;
import com.google.android.gms.internal.ads.zzcvw;
import com.google.android.gms.internal.ads.zzcwb;
import com.google.android.gms.internal.ads.zzdmu;
import com.google.android.gms.internal.ads.zzdmz;
import com.google.android.gms.internal.ads.zzdnj;
import com.google.android.gms.internal.ads.zzdnv;
import com.google.android.gms.internal.ads.zzdny;
import com.google.android.gms.internal.ads.zzdqm;
import com.google.android.gms.internal.ads.zzdqo;
import com.google.android.gms.internal.ads.zzdst;
import com.google.android.gms.internal.ads.zzdws;
import com.google.android.gms.internal.ads.zzdwt;
import com.google.android.gms.internal.ads.zzepg;
import com.google.android.gms.internal.ads.zzepo;
import com.google.android.gms.internal.ads.zzeps;
import com.google.android.gms.internal.ads.zzqr;
import com.google.android.gms.internal.ads.zzqu;
import com.google.android.gms.internal.ads.zzva;

import java.util.Set;

import org.json.JSONObject;

// Wires the providers for one ad and exposes the resulting listener emitters.
public final class AdsComponent extends zzche {
    /**
     * Kept after construction because the accessors still pass it to static AdsModule helpers, and
     * its coreModule is the argument to every zzbhg getter used here.
     */
    public final AdsModule appModule;
    /**
     * listenerModule and renderModule use field initializers, which Java runs after super() and
     * before the constructor body, so they already exist when the constructor passes them to
     * zzbqm.zzc, zzbql.zzb, zzbqf.zza and zzcij.zza.
     */
    public final zzbpx listenerModule = new zzbpx();
    public final zzcik renderModule = new zzcik();
    /**
     * Besides the constructor's use, zzahq reads zzbow.zzg, zzbor.zzb and zzbou.zze from this
     * module on every call, so it must stay reachable.
     */
    public final zzbos adModule;
    /**
     * zzahq calls zzaim on this module and passes it to zzbzh, zzbzp and zzbzn, in addition to the
     * many constructor factories that take it.
     */
    public final zzchd viewModule;
    /**
     * Unlike the three modules above, internalModule and trackingModule are created inside the
     * constructor rather than passed in; each has one consumer, internalHandlerProvider and
     * attributionProvider respectively.
     */
    public final zzbpv internalModule;
    public final zzbrr trackingModule;
    /**
     * Taken straight from adModule without a zzepg.zzas wrapper; it is the most shared input, read
     * by the tracking chain, the view tracker, load state, readiness, view state, the rendered
     * emitter and others.
     */
    public zzeps<zzdmu> responseProvider;
    /**
     * Declared with a raw zzeps type, so the value is passed on untyped; it feeds only the shown
     * and close contributions built with listenerModule.
     */
    public zzeps eventSourceProvider;
    /**
     * Fields typed zzbxy<...> hold one listener contribution, fields typed Set<zzbxy<...>> hold a
     * merged or module-supplied set, and each emitter field is built from exactly one merged set.
     */
    public zzeps<zzbxy<zzbsp>> sourceShownListenerProvider;
    /**
     * engineProvider, jsonProvider, sessionProvider, trackerProvider and trackerConfigProvider
     * form a chain that ends in trackingProvider; later links read earlier ones, so their
     * construction order is fixed.
     */
    public zzeps<zzamq> engineProvider;
    public zzeps<JSONObject> jsonProvider;
    public zzeps<zzqr> sessionProvider;
    public zzeps<zzbkg> trackerProvider;
    public zzeps<zzbjz> trackerConfigProvider;
    /**
     * trackingProvider supplies set contributions to four event kinds (shown, load, overlay and
     * visibility) and is also an input to rendererProvider.
     */
    public zzeps<zzbki> trackingProvider;
    public zzeps<Set<zzbxy<zzbsp>>> trackingShownListenersProvider;
    public zzeps<zzbdv> viewHolderProvider;
    public zzeps<zzcii> renderProvider;
    public zzeps<zzbxy<zzbsp>> renderShownListenerProvider;
    /**
     * Merged set of every shown contribution; shownEmitterProvider is built on it, and
     * shownMonitorProvider in turn reads that emitter to produce the signal listener set.
     */
    public zzeps<Set<zzbxy<zzbsp>>> shownListenersProvider;
    public zzeps<zzbso> shownEmitterProvider;
    /**
     * Created from no inputs and shared by six contributions (click, load, rendered, tap, overlay
     * and failure) and by the event bundle built in zzahq.
     */
    public zzeps<zzbul> eventHubProvider;
    public zzeps<zzbxy<zzbru>> hubClickListenerProvider;
    public zzeps<zzdnj> adInfoProvider;
    public zzeps<zzdmz> adConfigProvider;
    public zzeps<zzdnv> adTargetingProvider;
    public zzeps<View> adViewProvider;
    /**
     * Built from eleven inputs and reused for five contributions: click, load, tap, close and
     * failure listeners.
     */
    public zzeps<zzbjv> viewTrackerProvider;
    public zzeps<zzbxy<zzbru>> viewTrackerClickListenerProvider;
    /**
     * Shared source for four contributions: load, tap, reward and error listeners.
     */
    public zzeps<zzcke> mediaTrackerProvider;
    public zzeps<zzbxy<zzbsm>> mediaTrackerLoadListenerProvider;
    public zzeps<zzbxy<zzbsm>> hubLoadListenerProvider;
    public zzeps<zzbxy<zzbub>> hubRenderedListenerProvider;
    public zzeps<Set<zzbxy<zzbub>>> renderedListenersProvider;
    /**
     * The rendered emitter is itself turned into a load contribution through
     * renderedLoadListenerProvider, so rendered events feed the load set.
     */
    public zzeps<zzbtw> renderedEmitterProvider;
    public zzeps<zzbxy<zzbsm>> renderedLoadListenerProvider;
    public zzeps<zzbxy<zzbsm>> viewTrackerLoadListenerProvider;
    public zzeps<Set<zzbxy<zzbsm>>> trackingLoadListenersProvider;
    public zzeps<Set<zzbxy<zzbsm>>> loadListenersProvider;
    public zzeps<zzbsl> loadEmitterProvider;
    /**
     * Built on loadEmitterProvider and then read back by viewModule factories to produce click,
     * reward and failure listener sets, so it ties the load events to those three kinds; zzahq
     * also reads it directly.
     */
    public zzeps<zzbqu> loadStateProvider;
    public zzeps<Set<zzbxy<zzbru>>> loadStateClickListenersProvider;
    public zzeps<zzawu> screenProvider;
    public zzeps<View> containerViewProvider;
    /**
     * Feeds the click set through viewabilityClickListenerProvider and is read again in zzahq.
     */
    public zzeps<zzcal> viewabilityProvider;
    public zzeps<zzbxy<zzbru>> viewabilityClickListenerProvider;
    public zzeps<Set<zzbxy<zzbru>>> clickListenersProvider;
    public zzeps<zzbsu> clickEmitterProvider;
    public zzeps<zzbxy<zzva>> mediaTrackerTapListenerProvider;
    public zzeps<zzbxy<zzva>> hubTapListenerProvider;
    public zzeps<zzbxy<zzva>> viewTrackerTapListenerProvider;
    public zzeps<Set<zzbxy<zzva>>> tapListenersProvider;
    public zzeps<zzbrt> tapEmitterProvider;
    public zzeps<zzbyg> readinessProvider;
    public zzeps<zzbxy<zzbyd>> readinessReadyListenerProvider;
    public zzeps<Set<zzbxy<zzbyd>>> readyListenersProvider;
    public zzeps<zzbyc> readyEmitterProvider;
    public zzeps<zzbxy<zzbtj>> sourceCloseListenerProvider;
    public zzeps<zzbxy<zzbtj>> viewTrackerCloseListenerProvider;
    /**
     * Shared by the close and overlay contributions made through viewModule.
     */
    public zzeps<zzcah> viewStateProvider;
    public zzeps<zzbxy<zzbtj>> viewStateCloseListenerProvider;
    public zzeps<zzbxy<zzbtj>> viewCloseListenerProvider;
    public zzeps<Set<zzbxy<zzbtj>>> closeListenersProvider;
    public zzeps<zzbte> closeEmitterProvider;
    /**
     * Built on the click emitter and then contributed to the overlay set, so overlay listeners
     * depend on the click chain; zzahq also passes its value on.
     */
    public zzeps<zzbov> clickReporterProvider;
    public zzeps<zzbxy<zzp>> reporterOverlayListenerProvider;
    public zzeps<zzbxy<zzp>> hubOverlayListenerProvider;
    public zzeps<Set<zzbxy<zzp>>> trackingOverlayListenersProvider;
    public zzeps<zzbxy<zzp>> viewStateOverlayListenerProvider;
    public zzeps<Set<zzbxy<zzp>>> overlayListenersProvider;
    public zzeps<zzbtr> overlayEmitterProvider;
    /**
     * Only a module-supplied set goes in here, with no single contribution from this component.
     */
    public zzeps<Set<zzbxy<VideoController.VideoLifecycleCallbacks>>> videoCallbacksProvider;
    public zzeps<zzbyn> videoEmitterProvider;
    public zzeps<zzbxy<zzbvz>> mediaTrackerRewardListenerProvider;
    public zzeps<Set<zzbxy<zzbvz>>> loadStateRewardListenersProvider;
    public zzeps<Set<zzbxy<zzbvz>>> rewardListenersProvider;
    public zzeps<zzbvv> rewardEmitterProvider;
    public zzeps<zzbxy<zzbsi>> hubFailureListenerProvider;
    public zzeps<zzbxy<zzbsi>> viewTrackerFailureListenerProvider;
    public zzeps<Set<zzbxy<zzbsi>>> loadStateFailureListenersProvider;
    public zzeps<Set<zzbxy<zzbsi>>> failureListenersProvider;
    public zzeps<zzbsf> failureEmitterProvider;
    public zzeps<zzbxy<zzbry>> mediaTrackerErrorListenerProvider;
    public zzeps<Set<zzbxy<zzbry>>> errorListenersProvider;
    public zzeps<zzbsb> errorEmitterProvider;
    /**
     * Reads the shown emitter and provides the only set for signalListenersProvider.
     */
    public zzeps<zzcaj> shownMonitorProvider;
    public zzeps<Set<zzbxy<zzbxr>>> monitorSignalListenersProvider;
    public zzeps<Set<zzbxy<zzbxr>>> signalListenersProvider;
    public zzeps<zzbxu> signalEmitterProvider;
    /**
     * Combines the overlay emitter and the signal emitter; zzags returns its value.
     */
    public zzeps<zzbzv> overlayControllerProvider;
    /**
     * Created with a constructor call instead of a static factory; its only consumer is
     * appEventListenerProvider.
     */
    public zzeps<zzcha> clickHandlerProvider;
    public zzeps<zzbxy<zzaij>> appEventListenerProvider;
    public zzeps<Set<zzbxy<zzaij>>> appEventListenersProvider;
    public zzeps<zzbyi> appEventEmitterProvider;
    public zzeps<Set<zzbxy<zzqu>>> trackingVisibilityListenersProvider;
    public zzeps<Set<zzbxy<zzqu>>> visibilityListenersProvider;
    public zzeps<zzbxx> visibilityEmitterProvider;
    public zzeps<zzawq> attributionProvider;
    public zzeps<zza> internalHandlerProvider;
    /**
     * Single mute contribution from viewModule, merged with the module's mute set.
     */
    public zzeps<zzbxy<zzbvs>> viewMuteListenerProvider;
    public zzeps<Set<zzbxy<zzbvs>>> muteListenersProvider;
    public zzeps<zzbvr> muteEmitterProvider;
    /**
     * Takes sixteen inputs, including the tap, click, overlay, visibility, shown and mute
     * emitters, so it must be built after all of them.
     */
    public zzeps<zzchr> rendererProvider;
    /**
     * Takes ten inputs in the order tap, load, click, close, error, metadata, video, overlay, app
     * event, reward; zzaht passes the same ten values to zzcvw in the same order.
     */
    public zzeps<zzcuz> eventBundleProvider;

    /**
     * Statement order matters: each line reads provider fields assigned above it, and an
     * unassigned reference field is null in Java, so moving a line above one of its inputs would
     * pass null into the factory.
     */
    public AdsComponent(AdsModule appModule, zzbos adModule, zzchd viewModule) {
        super();
        this.appModule = appModule;
        this.adModule = adModule;
        this.viewModule = viewModule;
        this.internalModule = new zzbpv();
        this.trackingModule = new zzbrr();
        // Assigned first because nearly every later group takes it as an input.
        this.responseProvider = zzbor.zza(adModule);
        // Combines the app context, the ad response and a core-module value into the source used
        // for shown and close contributions.
        this.eventSourceProvider = zzepg.zzas(zzbra.zzh(AdsModule.contextProvider(appModule), this.responseProvider, zzbhg.m(appModule.coreModule)));
        this.sourceShownListenerProvider = zzepg.zzas(zzbqm.zzc(this.listenerModule, this.eventSourceProvider));
        // Start of the tracking chain: the engine comes from the core module alone, jsonProvider
        // from the response, and the session needs both the response and the JSON.
        this.engineProvider = zzepg.zzas(zzbkn.zzb(zzbhg.n(appModule.coreModule)));
        this.jsonProvider = zzepg.zzas(zzbkw.zzc(this.responseProvider));
        this.sessionProvider = zzepg.zzas(zzbko.zza(this.responseProvider, zzbhg.O(appModule.coreModule), this.jsonProvider, zzcho.zzaoz()));
        // The tracker needs the session, and the tracker config needs both the session and the
        // engine, so both come after the session.
        this.trackerProvider = zzepg.zzas(zzbkf.zza(AdsModule.viewContextProvider(appModule), this.sessionProvider));
        this.trackerConfigProvider = zzepg.zzas(zzbkm.zzb(this.sessionProvider, this.engineProvider, (zzeps) zzdqm.zzawi()));
        // trackingProvider needs the engine, the tracker and the tracker config built just above.
        this.trackingProvider = zzepg.zzas(zzbkj.zza(this.engineProvider, this.trackerProvider, zzbhg.d(appModule.coreModule), this.trackerConfigProvider, zzbhg.S(appModule.coreModule)));
        // The first of four set contributions taken from trackingProvider; each passes the same
        // jsonProvider.
        this.trackingShownListenersProvider = zzepg.zzas(zzbkq.zzd(this.trackingProvider, (zzeps) zzdqo.zzawk(), this.jsonProvider));
        // View holder, render provider and render contribution are chained from viewModule without
        // zzepg.zzas wrappers.
        this.viewHolderProvider = zzbzt.zzc(viewModule);
        this.renderProvider = zzcih.zzaa(this.viewHolderProvider);
        this.renderShownListenerProvider = zzcij.zza(this.renderModule, this.renderProvider);
        // In every merge chain here the first zzas argument equals the number of zzau calls
        // (single contributions) and the second the number of zzav calls (sets): here 2 and 3,
        // source and render singles plus app, module and tracking sets; keep them matched when
        // adding a contribution.
        this.shownListenersProvider = zzepo.zzas(2, 3).zzav(AdsModule.appShownListenersProvider(appModule)).zzav(AdsModule.moduleShownListenersProvider(appModule)).zzau(this.sourceShownListenerProvider).zzav(this.trackingShownListenersProvider).zzau(this.renderShownListenerProvider).zzblv();
        this.shownEmitterProvider = zzepg.zzas(zzbsv.zzj(this.shownListenersProvider));
        // The hub is built before any of its six contributions, the click one first.
        this.eventHubProvider = zzepg.zzas(zzbvp.zzalf());
        this.hubClickListenerProvider = zzepg.zzas(zzbpz.zzk(this.eventHubProvider, zzbhg.d(appModule.coreModule)));
        this.adInfoProvider = zzbow.zzf(adModule);
        this.adConfigProvider = zzbot.zzc(adModule);
        // Targeting combines two core values with the response and adConfigProvider, so it follows
        // the two adModule reads above.
        this.adTargetingProvider = zzepg.zzas(zzdny.zzj(zzbhg.o(appModule.coreModule), zzbhg.E(appModule.coreModule), this.responseProvider, this.adConfigProvider));
        this.adViewProvider = zzbzu.zzd(viewModule);
        // The view tracker needs adTargetingProvider and adViewProvider, which explains why those
        // two are assigned just before it.
        this.viewTrackerProvider = zzepg.zzas(zzbka.zza(AdsModule.viewContextProvider(appModule), (zzeps) zzdqo.zzawk(), zzbhg.c(appModule.coreModule), this.adInfoProvider, this.responseProvider, AdsModule.trackerOptionsProvider(appModule), this.adTargetingProvider, this.adViewProvider, zzbhg.T(appModule.coreModule), AdsModule.trackerSettingsProvider(appModule), zzbhg.p(appModule.coreModule)));
        this.viewTrackerClickListenerProvider = zzbps.zzh(this.viewTrackerProvider, (zzeps) zzdqo.zzawk());
        this.mediaTrackerProvider = zzepg.zzas(zzckd.zza(AdsModule.viewContextProvider(appModule), zzbhg.h(appModule.coreModule), zzbhg.j(appModule.coreModule), this.adInfoProvider, this.responseProvider, zzbhg.o(appModule.coreModule)));
        this.mediaTrackerLoadListenerProvider = zzepg.zzas(zzbqj.zzt(this.mediaTrackerProvider, (zzeps) zzdqo.zzawk()));
        this.hubLoadListenerProvider = zzepg.zzas(zzbqe.zzp(this.eventHubProvider, zzbhg.d(appModule.coreModule)));
        this.hubRenderedListenerProvider = zzepg.zzas(zzbqi.zzs(this.eventHubProvider, zzbhg.d(appModule.coreModule)));
        // Counts 1 and 1: the hub rendered single plus the module's rendered set.
        this.renderedListenersProvider = zzepo.zzas(1, 1).zzav(AdsModule.renderedListenersProvider(appModule)).zzau(this.hubRenderedListenerProvider).zzblv();
        // The rendered emitter also reads the response, then becomes a load contribution on the
        // next line.
        this.renderedEmitterProvider = zzepg.zzas(zzbty.zzv(this.renderedListenersProvider, this.responseProvider));
        this.renderedLoadListenerProvider = zzbox.zzb(this.renderedEmitterProvider, (zzeps) zzdqo.zzawk());
        this.viewTrackerLoadListenerProvider = zzbpu.zzj(this.viewTrackerProvider, (zzeps) zzdqo.zzawk());
        this.trackingLoadListenersProvider = zzepg.zzas(zzbkl.zza(this.trackingProvider, (zzeps) zzdqo.zzawk(), this.jsonProvider));
        // Counts 6 and 3: app, module, media tracker, hub, rendered and view tracker singles, plus
        // app, module and tracking sets.
        this.loadListenersProvider = zzepo.zzas(6, 3).zzau(AdsModule.appLoadListenerProvider(appModule)).zzau(AdsModule.moduleLoadListenerProvider(appModule)).zzav(AdsModule.appLoadListenersProvider(appModule)).zzav(AdsModule.moduleLoadListenersProvider(appModule)).zzau(this.mediaTrackerLoadListenerProvider).zzau(this.hubLoadListenerProvider).zzau(this.renderedLoadListenerProvider).zzau(this.viewTrackerLoadListenerProvider).zzav(this.trackingLoadListenersProvider).zzblv();
        this.loadEmitterProvider = zzepg.zzas(zzbsn.zzi(this.loadListenersProvider));
        // Load state needs the load emitter, so it cannot move above the load merge.
        this.loadStateProvider = zzepg.zzas(zzbqv.zzb(this.loadEmitterProvider, this.responseProvider, zzbhg.c(appModule.coreModule), (zzeps) zzdqo.zzawk()));
        // This click set comes from load state, which is why the whole load chain precedes the
        // click merge.
        this.loadStateClickListenersProvider = zzbzl.zze(viewModule, this.loadStateProvider);
        this.screenProvider = zzbzo.zza(viewModule, AdsModule.viewContextProvider(appModule), AdsModule.displayProvider(appModule));
        this.containerViewProvider = zzbzg.zza(viewModule);
        // Viewability needs the screen and container view from viewModule, built on the two lines
        // above.
        this.viewabilityProvider = zzepg.zzas(zzcao.zzd(this.screenProvider, AdsModule.viewContextProvider(appModule), zzbhg.J(appModule.coreModule), this.containerViewProvider, zzchm.zzaox()));
        this.viewabilityClickListenerProvider = zzbzq.zzb(viewModule, this.viewabilityProvider, (zzeps) zzdqo.zzawk());
        // Counts 5 and 3: app, module, hub, view tracker and viewability singles, plus app, module
        // and load-state sets, added in interleaved order.
        this.clickListenersProvider = zzepo.zzas(5, 3).zzau(AdsModule.appClickListenerProvider(appModule)).zzav(AdsModule.appClickListenersProvider(appModule)).zzav(AdsModule.moduleClickListenersProvider(appModule)).zzau(AdsModule.moduleClickListenerProvider(appModule)).zzau(this.hubClickListenerProvider).zzau(this.viewTrackerClickListenerProvider).zzav(this.loadStateClickListenersProvider).zzau(this.viewabilityClickListenerProvider).zzblv();
        this.clickEmitterProvider = zzepg.zzas(zzbtd.zzk(this.clickListenersProvider));
        this.mediaTrackerTapListenerProvider = zzepg.zzas(zzbqk.zzu(this.mediaTrackerProvider, (zzeps) zzdqo.zzawk()));
        this.hubTapListenerProvider = zzepg.zzas(zzbqa.zzl(this.eventHubProvider, zzbhg.d(appModule.coreModule)));
        this.viewTrackerTapListenerProvider = zzbpp.zze(this.viewTrackerProvider, (zzeps) zzdqo.zzawk());
        // Counts 5 and 2: app, module, media tracker, hub and view tracker singles, plus app and
        // module sets.
        this.tapListenersProvider = zzepo.zzas(5, 2).zzau(AdsModule.appTapListenerProvider(appModule)).zzau(AdsModule.moduleTapListenerProvider(appModule)).zzav(AdsModule.appTapListenersProvider(appModule)).zzav(AdsModule.moduleTapListenersProvider(appModule)).zzau(this.mediaTrackerTapListenerProvider).zzau(this.hubTapListenerProvider).zzau(this.viewTrackerTapListenerProvider).zzblv();
        this.tapEmitterProvider = zzepg.zzas(zzbrv.zzg(this.tapListenersProvider));
        this.readinessProvider = zzepg.zzas(zzbyf.zzw(this.responseProvider, zzbhg.E(appModule.coreModule)));
        this.readinessReadyListenerProvider = zzbpq.zzf(this.readinessProvider, (zzeps) zzdqo.zzawk());
        // Counts 1 and 1: the readiness single plus the module's ready set.
        this.readyListenersProvider = zzepo.zzas(1, 1).zzav(AdsModule.readyListenersProvider(appModule)).zzau(this.readinessReadyListenerProvider).zzblv();
        this.readyEmitterProvider = zzepg.zzas(zzbye.zzu(this.readyListenersProvider));
        this.sourceCloseListenerProvider = zzepg.zzas(zzbql.zzb(this.listenerModule, this.eventSourceProvider));
        this.viewTrackerCloseListenerProvider = zzbpt.zzi(this.viewTrackerProvider, (zzeps) zzdqo.zzawk());
        // View state reads the view holder created for the render chain, so that chain must stay
        // earlier.
        this.viewStateProvider = zzepg.zzas(zzcak.zzc(AdsModule.viewContextProvider(appModule), this.viewHolderProvider, this.responseProvider, zzbhg.O(appModule.coreModule), zzchm.zzaox()));
        this.viewStateCloseListenerProvider = zzbzk.zzd(viewModule, this.viewStateProvider);
        this.viewCloseListenerProvider = zzbzi.zza(viewModule, AdsModule.contextProvider(appModule), zzbhg.O(appModule.coreModule), this.responseProvider, AdsModule.displayProvider(appModule));
        // Counts 8 and 3: app, module, extra and session singles from AdsModule plus source, view
        // tracker, view state and view singles from here, and three module sets.
        this.closeListenersProvider = zzepo.zzas(8, 3).zzau(AdsModule.appCloseListenerProvider(appModule)).zzau(AdsModule.moduleCloseListenerProvider(appModule)).zzau(AdsModule.extraCloseListenerProvider(appModule)).zzav(AdsModule.appCloseListenersProvider(appModule)).zzav(AdsModule.moduleCloseListenersProvider(appModule)).zzav(AdsModule.extraCloseListenersProvider(appModule)).zzau(AdsModule.sessionCloseListenerProvider(appModule)).zzau(this.sourceCloseListenerProvider).zzau(this.viewTrackerCloseListenerProvider).zzau(this.viewStateCloseListenerProvider).zzau(this.viewCloseListenerProvider).zzblv();
        this.closeEmitterProvider = zzepg.zzas(zzbtg.zzl(this.closeListenersProvider));
        // The click reporter reads the click emitter, and the overlay merge below depends on it.
        this.clickReporterProvider = zzepg.zzas(zzboy.zze(this.clickEmitterProvider));
        this.reporterOverlayListenerProvider = zzbqf.zza(this.listenerModule, this.clickReporterProvider);
        this.hubOverlayListenerProvider = zzepg.zzas(zzbqg.zzq(this.eventHubProvider, zzbhg.d(appModule.coreModule)));
        this.trackingOverlayListenersProvider = zzepg.zzas(zzbks.zze(this.trackingProvider, (zzeps) zzdqo.zzawk(), this.jsonProvider));
        this.viewStateOverlayListenerProvider = zzbzj.zzc(viewModule, this.viewStateProvider);
        // Counts 3 and 2: reporter, hub and view state singles, plus the module set and the
        // tracking set.
        this.overlayListenersProvider = zzepo.zzas(3, 2).zzav(AdsModule.overlayListenersProvider(appModule)).zzau(this.reporterOverlayListenerProvider).zzau(this.hubOverlayListenerProvider).zzav(this.trackingOverlayListenersProvider).zzau(this.viewStateOverlayListenerProvider).zzblv();
        this.overlayEmitterProvider = zzepg.zzas(zzbtx.zzo(this.overlayListenersProvider));
        // Counts 0 and 1: only the module's video callback set.
        this.videoCallbacksProvider = zzepo.zzas(0, 1).zzav(AdsModule.videoCallbacksProvider(appModule)).zzblv();
        this.videoEmitterProvider = zzepg.zzas(zzbyt.zzv(this.videoCallbacksProvider));
        this.mediaTrackerRewardListenerProvider = zzepg.zzas(zzbqh.zzr(this.mediaTrackerProvider, (zzeps) zzdqo.zzawk()));
        this.loadStateRewardListenersProvider = zzbzf.zzb(viewModule, this.loadStateProvider);
        // Counts 1 and 1: the media tracker single plus the load-state reward set.
        this.rewardListenersProvider = zzepo.zzas(1, 1).zzau(this.mediaTrackerRewardListenerProvider).zzav(this.loadStateRewardListenersProvider).zzblv();
        this.rewardEmitterProvider = zzepg.zzas(zzbvw.zzq(this.rewardListenersProvider));
        this.hubFailureListenerProvider = zzepg.zzas(zzbqb.zzm(this.eventHubProvider, zzbhg.d(appModule.coreModule)));
        this.viewTrackerFailureListenerProvider = zzbpr.zzg(this.viewTrackerProvider, (zzeps) zzdqo.zzawk());
        this.loadStateFailureListenersProvider = zzbzd.zza(viewModule, this.loadStateProvider);
        // Counts 2 and 2: hub and view tracker singles, plus the module set and the load-state
        // set.
        this.failureListenersProvider = zzepo.zzas(2, 2).zzav(AdsModule.failureListenersProvider(appModule)).zzau(this.hubFailureListenerProvider).zzau(this.viewTrackerFailureListenerProvider).zzav(this.loadStateFailureListenersProvider).zzblv();
        // Unlike the other emitters, this one is assigned without a zzepg.zzas wrapper.
        this.failureEmitterProvider = zzbsg.zzh(this.failureListenersProvider);
        this.mediaTrackerErrorListenerProvider = zzepg.zzas(zzbqc.zzn(this.mediaTrackerProvider, (zzeps) zzdqo.zzawk()));
        this.errorListenersProvider = zzepo.zzas(1, 0).zzau(this.mediaTrackerErrorListenerProvider).zzblv();
        // The error emitter takes the failure emitter as well as the error set, so the failure
        // chain must come first.
        this.errorEmitterProvider = zzepg.zzas(zzbsj.zzj(this.failureEmitterProvider, this.errorListenersProvider, (zzeps) zzdqo.zzawk()));
        this.shownMonitorProvider = zzepg.zzas(zzcam.zzx(this.shownEmitterProvider));
        this.monitorSignalListenersProvider = zzbzs.zzw(this.shownMonitorProvider);
        // Counts 0 and 1: the monitor's set is the only input, so signals derive entirely from
        // shown events.
        this.signalListenersProvider = zzepo.zzas(0, 1).zzav(this.monitorSignalListenersProvider).zzblv();
        this.signalEmitterProvider = zzepg.zzas(zzbxv.zzt(this.signalListenersProvider));
        // Needs both the overlay and signal emitters built above.
        this.overlayControllerProvider = zzepg.zzas(zzbzy.zzx(this.overlayEmitterProvider, this.signalEmitterProvider));
        this.clickHandlerProvider = zzepg.zzas(new zzcgz(this.clickEmitterProvider, this.responseProvider));
        this.appEventListenerProvider = new zzbzm(viewModule, this.clickHandlerProvider);
        // Counts 1 and 0: the single app event listener built from the click handler.
        this.appEventListenersProvider = zzepo.zzas(1, 0).zzau(this.appEventListenerProvider).zzblv();
        this.appEventEmitterProvider = zzepg.zzas(new zzbym(this.appEventListenersProvider));
        this.trackingVisibilityListenersProvider = zzepg.zzas(zzbkp.zzc(this.trackingProvider, (zzeps) zzdqo.zzawk(), this.jsonProvider));
        // Counts 0 and 2: the module set and the tracking set.
        this.visibilityListenersProvider = zzepo.zzas(0, 2).zzav(AdsModule.visibilityListenersProvider(appModule)).zzav(this.trackingVisibilityListenersProvider).zzblv();
        this.visibilityEmitterProvider = zzepg.zzas(zzbxz.zzk(AdsModule.contextProvider(appModule), this.visibilityListenersProvider, this.responseProvider));
        // Attribution is built before the internal handler because the handler takes it as an
        // input.
        this.attributionProvider = zzepg.zzas(zzbrq.zza(this.trackingModule, AdsModule.contextProvider(appModule), zzbhg.O(appModule.coreModule), this.responseProvider, zzbhg.q(appModule.coreModule)));
        this.internalHandlerProvider = zzepg.zzas(zzbpy.zza(this.internalModule, AdsModule.contextProvider(appModule), this.attributionProvider));
        this.viewMuteListenerProvider = zzbzr.zzf(viewModule, zzbhg.d(appModule.coreModule));
        // Counts 1 and 1: the view mute single plus the module's mute set.
        this.muteListenersProvider = zzepo.zzas(1, 1).zzav(AdsModule.muteListenersProvider(appModule)).zzau(this.viewMuteListenerProvider).zzblv();
        this.muteEmitterProvider = zzepg.zzas(zzbvt.zzp(this.muteListenersProvider));
        // Placed near the end because it reads emitters from the tap, click, overlay, visibility,
        // shown and mute chains plus tracking, attribution and the internal handler.
        this.rendererProvider = zzepg.zzas(zzcie.zza(this.tapEmitterProvider, this.clickEmitterProvider, AdsModule.adStateProvider(appModule), this.overlayEmitterProvider, AdsModule.adMetadataProvider(appModule), zzbhg.d(appModule.coreModule), this.visibilityEmitterProvider, this.trackingProvider, this.internalHandlerProvider, this.shownEmitterProvider, this.attributionProvider, zzbhg.T(appModule.coreModule), this.muteEmitterProvider, zzbhg.o(appModule.coreModule), zzbhg.E(appModule.coreModule), zzbhg.j(appModule.coreModule)));
        this.eventBundleProvider = zzepg.zzas(new zzcvc(this.tapEmitterProvider, this.loadEmitterProvider, this.clickEmitterProvider, this.closeEmitterProvider, this.errorEmitterProvider, AdsModule.adMetadataProvider(appModule), this.videoEmitterProvider, this.overlayEmitterProvider, this.appEventEmitterProvider, this.rewardEmitterProvider));
    }

    /**
     * Each accessor here calls get() on the provider at call time rather than reading a stored
     * object.
     */
    @Override
    public final zzbso zzafq() {
        return this.shownEmitterProvider.get();
    }

    @Override
    public final zzbsu zzafr() {
        return this.clickEmitterProvider.get();
    }

    @Override
    public final zzbrt zzafs() {
        return this.tapEmitterProvider.get();
    }

    @Override
    public final zzbsl zzaft() {
        return this.loadEmitterProvider.get();
    }

    @Override
    public final zzbyc zzafu() {
        return this.readyEmitterProvider.get();
    }

    /**
     * Builds a new zzcwb on each call from nine values in the order tap, load, click, close,
     * metadata, overlay, video, reward, error; the metadata comes from an AdsModule helper and is
     * cast to zzbvy.
     */
    @Override
    public final zzcwb zzafv() {
        return new zzcwb(this.tapEmitterProvider.get(), this.loadEmitterProvider.get(), this.clickEmitterProvider.get(), this.closeEmitterProvider.get(), (zzbvy) AdsModule.adMetadataProvider(this.appModule).get(), this.overlayEmitterProvider.get(), this.videoEmitterProvider.get(), this.rewardEmitterProvider.get(), this.errorEmitterProvider.get());
    }

    /**
     * Same nine values in the same order as zzafv, but wrapped in a new zzcvv.
     */
    @Override
    public final zzcvv zzafw() {
        return new zzcvv(this.tapEmitterProvider.get(), this.loadEmitterProvider.get(), this.clickEmitterProvider.get(), this.closeEmitterProvider.get(), (zzbvy) AdsModule.adMetadataProvider(this.appModule).get(), this.overlayEmitterProvider.get(), this.videoEmitterProvider.get(), this.rewardEmitterProvider.get(), this.errorEmitterProvider.get());
    }

    /**
     * Returns the provider built from sixteen inputs at the end of the constructor.
     */
    @Override
    public final zzchr zzagr() {
        return this.rendererProvider.get();
    }

    @Override
    public final zzbzv zzags() {
        return this.overlayControllerProvider.get();
    }

    /**
     * The overlay emitter returned here is the same provider passed into overlayControllerProvider
     * and rendererProvider.
     */
    @Override
    public final zzbtr zzahi() {
        return this.overlayEmitterProvider.get();
    }

    /**
     * Assembles a new object on each call from adModule and viewModule reads plus current provider
     * values, rather than reading a stored provider.
     */
    @Override
    public final zzchc zzahq() {
        // The zzbob takes seven values, including a buffering value from the AdsModule helper and
        // a new zzbrp built from two adModule reads and the request signals provider.
        final zzbob eventBundle = new zzbob(zzbow.zzg(this.adModule), zzbor.zzb(this.adModule), this.shownEmitterProvider.get(), this.closeEmitterProvider.get(), AdsModule.bufferingComponent(this.appModule).zzals(), new zzbrp(zzbor.zzb(this.adModule), zzbou.zze(this.adModule), (zzcrg) AdsModule.requestSignalsProvider(this.appModule).get()), this.eventHubProvider.get());
        // The context comes from the same AdsModule helper the constructor uses for
        // eventSourceProvider and others, cast here to Context.
        final Context context = (Context) AdsModule.contextProvider(this.appModule).get();
        // zzdwt.zzer(2) is given 2 to match the two values added next, one made from load state
        // and one from viewability, and the zzdws casts keep the chained zzg and zzac calls typed
        // before zzayz produces the list for zzbxm.
        return zzchg.zza(eventBundle, context, this.viewModule.zzaim(), zzbzh.zzb(this.viewModule), new zzbxm(((zzdws) ((zzdws) zzdwt.zzer(2).zzg(zzbzp.zza(this.viewModule, this.loadStateProvider.get()))).zzac(zzbzn.zza(this.viewModule, this.viewabilityProvider.get()))).zzayz()), this.errorEmitterProvider.get(), (zzbti) AdsModule.adStateProvider(this.appModule).get(), this.clickReporterProvider.get(), zzbor.zzb(this.adModule), (zzdst) zzbhg.u(this.appModule.coreModule).get());
    }

    @Override
    public final zzbyi zzahr() {
        return this.appEventEmitterProvider.get();
    }

    /**
     * Returns the stored bundle provider, while zzaht builds a fresh zzcvw from the same ten
     * inputs.
     */
    @Override
    public final zzcuz zzahs() {
        return this.eventBundleProvider.get();
    }

    /**
     * Ten values in the order tap, load, click, close, error, metadata, video, overlay, app event,
     * reward, matching eventBundleProvider rather than the nine-value order of zzafv and zzafw.
     */
    @Override
    public final zzcvw zzaht() {
        return new zzcvw(this.tapEmitterProvider.get(), this.loadEmitterProvider.get(), this.clickEmitterProvider.get(), this.closeEmitterProvider.get(), this.errorEmitterProvider.get(), (zzbvy) AdsModule.adMetadataProvider(this.appModule).get(), this.videoEmitterProvider.get(), this.overlayEmitterProvider.get(), this.appEventEmitterProvider.get(), this.rewardEmitterProvider.get());
    }
}
