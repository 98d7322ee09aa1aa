package com.pritabex.srl.model.cardinfo
