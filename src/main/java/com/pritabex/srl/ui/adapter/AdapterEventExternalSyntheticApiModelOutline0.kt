package com.pritabex.srl.ui.adapter
