// Stand-in for the app's cores: StatusMomentPageUi, a moment page that shows loading / empty / error states.
package com.yymobile.core.moment.request

import com.yy.mobile.ui.IDataStatus

interface StatusMomentPageUi : IDataStatus
