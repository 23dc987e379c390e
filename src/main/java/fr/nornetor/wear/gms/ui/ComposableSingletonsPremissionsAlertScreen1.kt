package fr.nornetor.wear.gms.ui
