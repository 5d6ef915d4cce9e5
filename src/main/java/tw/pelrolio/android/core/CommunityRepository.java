/*
 * Declares saving, clearing and InPopedom lookup of stored Community records.
 */
package tw.pelrolio.android.core;

import java.util.List;

import tw.pelrolio.android.bean.Other.Community;

public interface CommunityRepository {

    boolean saveAll(List<Community> communities);

    void deleteAll();

    Community findByInPopedom(String inPopedom);
}
