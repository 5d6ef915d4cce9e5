/*
 * Declares callbacks for a customer's card records: load a page by customer id and index, prepare
 * the list, fill it.
 */
package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerCard;

public interface CustomerCardView {
    void loadCardPage(String customerId, int pageIndex);

    void setCardList(List<CustomerCard> cardList);
    void addCardList(List<CustomerCard> cardList);

    void initRecyclerView();
}
