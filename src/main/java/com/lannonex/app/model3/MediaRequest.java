/*
 * Wraps one ReferralRequest for binding; setMedia stores it, including null, notifies id 140 and
 * returns this.
 */
package com.lannonex.app.model3;

import api.request.model.ReferralRequest;

public class MediaRequest extends BaseModel
{
    private ReferralRequest media;
    public ReferralRequest getMedia() {return media;}
    public MediaRequest setMedia(ReferralRequest media)
    {
        this.media = media;
        notifyPropertyChanged(140);
        return this;
    }
}
