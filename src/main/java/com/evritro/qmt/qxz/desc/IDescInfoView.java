/*
 * Callback that hands the apprentice page its data result.
 */
package com.evritro.qmt.qxz.desc;

import com.evritro.qmt.base.IBaseView;
import com.evritro.qmt.entity.result.DescInfoResult;

public interface IDescInfoView extends IBaseView {
    void showDescInfo(DescInfoResult result);
}
