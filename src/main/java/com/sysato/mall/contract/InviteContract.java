/*
 * Declares the invite screen's contract: the presenter loads pages of invitees, the user's info
 * and keyword searches. The view gets the matching data, an empty state, tips, errors, and share
 * text or a share link.
 */
package com.sysato.mall.contract;

import com.sysato.common.core.bean.InviteeList;
import com.sysato.common.core.bean.MallUserInfo;
import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;

public interface InviteContract {
    interface View extends MallBaseView {
        void showInviteStart();

        void showInvitees(InviteeList inviteeList);

        void showUserInfo(MallUserInfo userInfo);

        void showInviteEmpty();

        void showInviteTip(String tip);

        void showInviteError(String message);

        void showShareText(String text);

        void showShareLink(String link);
    }

    interface Presenter extends MallPresenter<View> {
        void loadInvitees(int page, int size);

        void loadUserInfo();

        void searchInvitee(String keyword);

        /**
         * Takes no page or size, unlike loadInvitees.
         */
        void refreshInvitees();
    }
}
