/*
 * Gives every RtmCallEventListener callback an empty body, so a subclass can override only the
 * invitation events it handles. Local invitation callbacks cover invitations this client sends;
 * remote ones cover invitations it receives.
 */
package app.call.message;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

public class EmptyRtmCallInvitationListener implements RtmCallEventListener {


    @Override public void onLocalInvitationAccepted(LocalInvitation i, String s) {

    }

    @Override public void onLocalInvitationCanceled(LocalInvitation i) {

    }

    /**
     * Because this body is empty, a failed invitation gets no reaction unless a subclass overrides
     * this callback.
     */
    @Override public void onLocalInvitationFailure(LocalInvitation i, int i1) {

    }

    @Override public void onLocalInvitationReceivedByPeer(LocalInvitation i) {

    }

    @Override public void onLocalInvitationRefused(LocalInvitation i, String s) {

    }

    @Override public void onRemoteInvitationAccepted(RemoteInvitation i) {

    }

    @Override public void onRemoteInvitationCanceled(RemoteInvitation i) {

    }

    @Override public void onRemoteInvitationFailure(RemoteInvitation i, int i1) {

    }

    @Override public void onRemoteInvitationReceived(RemoteInvitation i) {

    }

    @Override public void onRemoteInvitationRefused(RemoteInvitation i) {

    }
}
