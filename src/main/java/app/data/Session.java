package app.data;

import com.clarepaymoney.model.NoticeBean;
import com.clarepaymoney.model.PaymentRequestBean;

import java.util.ArrayList;
import java.util.List;

/** What the last replies brought, shared by the screens. */
public class Session {
    public static List<NoticeBean> notices = new ArrayList<>();
    public static List<PaymentRequestBean> paymentRequests = new ArrayList<>();
}
