// Stand-in for Agora RTM's cloud (not served by any Maven repository): relays this client's call invitations and peer messages; a run or test plays the other account through its static entries.
package io.agora.rtm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * One logged-in client in this process. What the client sends is kept here (the invitation waiting
 * for an answer, the messages sent to peers); the other account's side (answer, invite, cancel, a
 * message back) reaches the client's listeners posted on the main thread, as Agora's server would
 * relay it.
 */
public final class RtmStandIn {

    /** Peer-to-peer messages reaching the logged-in client. */
    public interface PeerMessageListener {
        void onMessageReceived(String text, String peerId);
    }

    private static final Handler main = new Handler(Looper.getMainLooper());

    private static String userId;
    private static RtmCallEventListener callListener;
    private static PeerMessageListener messageListener;
    private static LocalInvitation pendingLocal;
    private static RemoteInvitation pendingRemote;
    private static final List<String[]> sentMessages = new ArrayList<>();

    private RtmStandIn() {
    }

    // ---- the client's side ----

    public static synchronized void login(String userId, RtmCallEventListener calls, PeerMessageListener messages) {
        // Takes effect at once with no result; Agora's RtmClient.login is asynchronous and reports
        // success or failure through a ResultCallback.
        RtmStandIn.userId = userId;
        callListener = calls;
        messageListener = messages;
    }

    /** The account logged in, null before any login. */
    public static synchronized String userId() {
        return userId;
    }

    /** The callee receives it at once; it then waits for {@link #answer}. */
    public static synchronized void sendLocalInvitation(final LocalInvitation invitation) {
        pendingLocal = invitation;
        final RtmCallEventListener listener = callListener;
        if (listener != null) {
            // Receipt is reported right away and onLocalInvitationFailure never fires; Agora's RTM
            // reports receipt only once the peer is reached, and failure when the peer is offline
            // or the invitation expires.
            main.post(() -> listener.onLocalInvitationReceivedByPeer(invitation));
        }
    }

    public static synchronized void cancelLocalInvitation(final LocalInvitation invitation) {
        if (pendingLocal == invitation) {
            pendingLocal = null;
        }
        final RtmCallEventListener listener = callListener;
        if (listener != null) {
            main.post(() -> listener.onLocalInvitationCanceled(invitation));
        }
    }

    public static synchronized void acceptRemoteInvitation(final RemoteInvitation invitation) {
        if (pendingRemote == invitation) {
            pendingRemote = null;
        }
        final RtmCallEventListener listener = callListener;
        if (listener != null) {
            main.post(() -> listener.onRemoteInvitationAccepted(invitation));
        }
    }

    public static synchronized void refuseRemoteInvitation(final RemoteInvitation invitation) {
        if (pendingRemote == invitation) {
            pendingRemote = null;
        }
        final RtmCallEventListener listener = callListener;
        if (listener != null) {
            main.post(() -> listener.onRemoteInvitationRefused(invitation));
        }
    }

    public static synchronized void sendMessageToPeer(String peerId, String text) {
        // Only recorded for sentMessages(); nothing is delivered and no send result is reported,
        // unlike Agora's RtmClient.sendMessageToPeer, which takes a ResultCallback.
        sentMessages.add(new String[]{peerId, text});
    }

    // ---- the other account's side ----

    /** The invitation this client sent that is still unanswered, or null. */
    public static synchronized LocalInvitation pendingInvitation() {
        return pendingLocal;
    }

    /** The callee answers the pending invitation: accept or refuse; false when none is pending. */
    public static synchronized boolean answer(boolean accept, final String response) {
        final LocalInvitation invitation = pendingLocal;
        final RtmCallEventListener listener = callListener;
        if (invitation == null) {
            return false;
        }
        pendingLocal = null;
        if (listener != null) {
            if (accept) {
                main.post(() -> listener.onLocalInvitationAccepted(invitation, response));
            } else {
                main.post(() -> listener.onLocalInvitationRefused(invitation, response));
            }
        }
        return true;
    }

    /** Another account calls this client; content is what its app put in the invitation. */
    public static synchronized RemoteInvitation invite(String callerId, String content, String channelId) {
        final RemoteInvitation invitation = new RemoteInvitation(callerId, content, channelId);
        pendingRemote = invitation;
        final RtmCallEventListener listener = callListener;
        if (listener != null) {
            main.post(() -> listener.onRemoteInvitationReceived(invitation));
        }
        return invitation;
    }

    /** The caller gives up before this client answered; false when nothing is ringing. */
    public static synchronized boolean cancelInvitation() {
        final RemoteInvitation invitation = pendingRemote;
        final RtmCallEventListener listener = callListener;
        if (invitation == null) {
            return false;
        }
        pendingRemote = null;
        if (listener != null) {
            main.post(() -> listener.onRemoteInvitationCanceled(invitation));
        }
        return true;
    }

    /** A peer message from another account to this client. */
    public static synchronized void sendMessage(final String fromPeerId, final String text) {
        final PeerMessageListener listener = messageListener;
        if (listener != null) {
            main.post(() -> listener.onMessageReceived(text, fromPeerId));
        }
    }

    /** Messages this client sent, each {peerId, text}, oldest first. */
    public static synchronized List<String[]> sentMessages() {
        return new ArrayList<>(sentMessages);
    }
}
